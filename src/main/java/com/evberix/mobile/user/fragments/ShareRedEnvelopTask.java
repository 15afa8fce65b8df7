/*
 * Shows a ShareSDK one-key share panel for a red-envelope link from the web page, run through the
 * host fragment's handler after WebBridge posts it. It follows the same steps as ShareGameTask but
 * uses red-envelope strings and icon. It also passes share results to ShareActionListener objects
 * built with the host fragment.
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

class ShareRedEnvelopTask implements Runnable {
    final WebBridge bridge;
    final String url;

    ShareRedEnvelopTask(WebBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        ShareSDK.initSDK(bridge.host.getActivity());
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(QZone.NAME);

        // 分享标题
        oks.setTitle(bridge.host.getString(R.string.share_red_envelope_title));
        // 分享内容
        oks.setText(bridge.host.getString(R.string.share_red_envelope_content) + "\r\n" + url);
        oks.setImagePath("");
        oks.setImageUrl("http://m.shop.example/Home/Tpl/Actives/new/Public/Images/turntable/icon2.png");
        oks.setUrl(url);

        // The panel's callback is a ShareActionListener instance of its own; each Wechat platform
        // found below gets another one.
        oks.setCallback(new ShareActionListener(bridge.host));

        Platform wechatPlatform = ShareSDK.getPlatform("Wechat");
        if (null != wechatPlatform) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setShareType(4);
            // Only reached when ShareSDK returns a Wechat platform, so a missing platform is
            // skipped instead of throwing.
            wechatPlatform.setPlatformActionListener(new ShareActionListener(bridge.host));
        }

        Platform wechatMomentsPlatform = ShareSDK.getPlatform("WechatMoments");
        if (null != wechatMomentsPlatform) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setShareType(4);
            // These listeners and the panel callback are all set before show is called, so they
            // are in place before the panel opens.
            wechatMomentsPlatform.setPlatformActionListener(new ShareActionListener(bridge.host));
        }

        // 启动分享GUI
        oks.show(bridge.host.getActivity());
    }
}
