package com.evberix.mobile.user.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.apache.http.Header;

/**
 * 微信登录回调        
 */
public class WXEntryActivity extends WechatHandlerActivity implements
        ResponseCallback, IWXAPIEventHandler {

    protected BingoApplication app;

    private static final int ERR_OK = 0;
    private static final int ERR_AUTH_DENIED = -4;
    private static final int ERR_USER_CANCEL = -2;
    private static final int ERR_CODE = 40029;

    private static final String TAG = "WXEntryActivity";
    private static final String token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    private static final String user_url = "https://api.weixin.qq.com/sns/userinfo?";

    
    /**
     * 定位SDK客户端
     */
    LocationClient mLocationClient = null;
 
    
    private BDLocationListener myListener = new WXEntryActivity$MyLocationListener(this);

	private void requestLocation() {
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient
				.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 108 with RESULT_OK moves on; any other result leaves this screen open.
		if (requestCode == 108 && resultCode == RESULT_OK) {
			Navigator.openMain(this);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_loading);
		// The application must be a BingoApplication, or the cast throws.
		app = (BingoApplication) getApplicationContext();
		app.handleWxIntent(this, this);
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		Navigator.showToast((Context) WXEntryActivity.this, errorResponse.getData());
		finish();
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));
	}

	@Override
	public void onReq(BaseReq arg0) {
		Log.i(TAG, "onReq");
		Toast.makeText(this, "onReq", Toast.LENGTH_LONG).show();
	}

	/**
	 * Only a SendAuth.Resp with code ERR_OK starts the token exchange. Unlisted codes do nothing,
	 * and the activity stays open.
	 */
	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case ERR_OK:
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp newResp = (SendAuth.Resp) resp;
				app.getWxAccessToken(token_url, newResp.code,
						new WXEntryActivity$WXTokenResponseHandler(this));
			}
			break;
		case ERR_USER_CANCEL:
			Navigator.showToast((Context) this, "用户取消");
			finish();
			break;
		case ERR_AUTH_DENIED:
			Navigator.showToast((Context) this, "授权失败");
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(Header[] headers, Object response) {
		UserProfileResponse res = (UserProfileResponse) response;
		UserProfile profile = res.getData();
		app.setAppConfig(profile);
		app.buildLeagueMap();
		UserStore.saveUserInfo(profile, this);
		// Login type 1 is stored for this WeChat login, matching the 1 passed to loginByOauth.
		UserStore.saveLoginType(this, 1);
		// An empty or "0" city code or league id sends the user through location lookup. This
		// activity then stays open until that chain finishes it.
		if (TextUtils.isEmpty(profile.getCity_code())
				|| TextUtils.isEmpty(profile.getLeague_id()) || profile.getCity_code().equals("0") || profile.getLeague_id().equals("0")) {
			requestLocation();
		
		} else {
			Navigator.openMain(this);
			finish();
		}
	}

}
