/*
 * Receives WeChat share callbacks. A request from WeChat brings this app's launch activity
 * forward. An app-extend message is shown as a short toast of its extInfo, and null or other
 * messages are ignored.
 */
package com.evberix.mobile.user.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信分享回调        
 */
public class WXShareEntryActivity extends WechatHandlerActivity {

    
    // 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// The launch intent comes from this app's own package name, so it starts this app's
		// launcher entry.
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));
	}
	
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

   
}
