// Stand-in for the WeChat SDK and the WeChat app (not rebuilt). WeChat answers a request by starting the
// app's <package>.wxapi.WXEntryActivity (sign-in: code "wxcode-" + stub.wechat.account) or
// .wxapi.WXPayEntryActivity (pay: unpaid, errCode -2, unless a test called setNextPayErrCode);
// handleIntent there hands the answer to onResp, and a request from WeChat (sendRequestToApp) to onReq.
// Installed unless stub.wechat.installed=false; stub.wechat.auth.errcode=-2/-4: user cancels/denies sign-in.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static final String TYPE = "_wxapi_resp_type";
	private static final String ERR = "_wxapi_resp_errcode";
	private static final String CODE = "_wxapi_sendauth_resp_code";
	private static final String COMMAND = "_wxapi_command_type";
	private static int nextPayErrCode = -2;

	/** For tests only: WeChat sends the app a request (3 = get a message, 4 = show one carrying extInfo). */
	public static void sendRequestToApp(Context context, int command, String extInfo) {
		context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
				.putExtra(COMMAND, command).putExtra("_wxapi_showmessage_req_extinfo", extInfo)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** For tests only: the errCode of the next pay answer (0 = paid); later ones are -2 again. */
	public static synchronized void setNextPayErrCode(int errCode) {
		nextPayErrCode = errCode;
	}

	private static synchronized int takePayErrCode() {
		int errCode = nextPayErrCode;
		nextPayErrCode = -2;
		return errCode;
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WeChat(context.getApplicationContext());
	}

	private static final class WeChat implements IWXAPI {
		private final Context context;
		private String appId;

		WeChat(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean isWXAppInstalled() {
			return !"false".equals(System.getProperty("stub.wechat.installed"));
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (!isWXAppInstalled() || appId == null) {
				return false;
			}
			Intent intent = new Intent();
			if (req instanceof SendAuth.Req) {
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
				intent.putExtra(TYPE, 1).putExtra(ERR, Integer.getInteger("stub.wechat.auth.errcode", 0))
						.putExtra(CODE, "wxcode-" + System.getProperty("stub.wechat.account", "wx_demo"));
			} else if (req instanceof PayReq) {
				intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
				intent.putExtra(TYPE, 5).putExtra(ERR, takePayErrCode());
			} else {
				return false;
			}
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent != null && intent.hasExtra(COMMAND)) {
				handler.onReq(new BaseReq() {
				});
				return true;
			}
			if (intent == null || !intent.hasExtra(TYPE)) {
				return false;
			}
			BaseResp resp;
			if (intent.getIntExtra(TYPE, 0) == 5) {
				resp = new PayResp();
			} else {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(CODE);
				resp = auth;
			}
			resp.errCode = intent.getIntExtra(ERR, 0);
			handler.onResp(resp);
			return true;
		}
	}
}
