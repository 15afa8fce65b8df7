/*
 * Builds and shows a ShareSDK one-key share panel for a game link handed over from the web page,
 * run through the host fragment's handler after WebBridge posts it. Title and text come from the
 * host's string resources, with SinaWeibo, QQ and QZone hidden from the panel. Unlike
 * ShareRedEnvelopTask, it registers no share callback or platform listener.
 */
package com.evberix.mobile.user.fragments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.evberix.mobile.user.R;

class ShareGameTask implements Runnable {
    final WebBridge bridge;
    final String url;

    ShareGameTask(WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // ShareSDK is initialized with the host activity on every run, before the panel or any
        // platform lookup is used.
        ShareSDK.initSDK(bridge.host.getActivity());
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);

        // 分享标题
        oks.setTitle(bridge.host.getString(R.string.share_game_title));
        // 分享内容
        oks.setText(bridge.host.getString(R.string.share_game_content) + "\r\n" + url);
        oks.setImagePath("");
        oks.setImageUrl("http://m.shop.example/Home/Tpl/Actives/new/Public/Images/turntable/icon.png");
        // The same url is also appended to the text after a CRLF, so it shows on its own line; a
        // null url would put the text "null" there.
        oks.setUrl(url);

        Platform wechatPlatform = ShareSDK.getPlatform("Wechat");
        // ShareSDK.getPlatform can return null, so each Wechat lookup is checked before it is
        // used.
        if (null != wechatPlatform) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setShareType(4);
        }

        Platform wechatMomentsPlatform = ShareSDK.getPlatform("WechatMoments");
        if (null != wechatMomentsPlatform) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setShareType(4);
        }

        // 启动分享GUI
        oks.show(bridge.host.getActivity());
    }
}
