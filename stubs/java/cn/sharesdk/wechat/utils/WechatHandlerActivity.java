// Stand-in for ShareSDK's WechatHandlerActivity (share service not rebuilt): the Activity base of the
// app's WeChat entry activities; a request from WeChat (intent extra _wxapi_command_type 3 = get, 4 = show a
// message with an app-extend object) reaches the message hooks, which do nothing unless overridden.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int command = getIntent().getIntExtra("_wxapi_command_type", 0);
		WXMediaMessage msg = new WXMediaMessage();
		if (command == 3) {
			onGetMessageFromWXReq(msg);
		} else if (command == 4) {
			WXAppExtendObject obj = new WXAppExtendObject();
			obj.extInfo = getIntent().getStringExtra("_wxapi_showmessage_req_extinfo");
			msg.mediaObject = obj;
			onShowMessageFromWXReq(msg);
		}
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
