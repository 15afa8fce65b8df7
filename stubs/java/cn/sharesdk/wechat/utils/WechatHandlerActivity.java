// Stand-in for ShareSDK's WechatHandlerActivity (share service not rebuilt): the Activity base of the
// app's WeChat entry activities; WeChat's message hooks do nothing unless overridden.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
