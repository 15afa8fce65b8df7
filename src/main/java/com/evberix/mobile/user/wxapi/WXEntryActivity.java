/*
 * Handles the WeChat login callback and carries the user through to the main screen. onCreate
 * hands this activity to the application as the WeChat event handler, and a successful auth code
 * in onResp starts a chain: WXTokenResponseHandler exchanges the code for a token,
 * WXUserInfoResponseHandler fetches the WeChat profile and calls the app's oauth login, whose
 * result returns to this activity's onSuccess or onFailure. If the stored profile has no usable
 * city or league, a location fix and AutoLeagueCallback choose the league before main opens. Each
 * failed step shows a toast and finishes the activity.
 */
package com.evberix.mobile.user.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.loopj.android.http.TextHttpResponseHandler;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.bean.ThirdPartyUserInfo;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.bean.WxTokenResponse;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.LocationInfoResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * 微信登录回调        
 */
public class WXEntryActivity extends WechatHandlerActivity implements
        ResponseCallback, IWXAPIEventHandler {

    /**
     * Set in onCreate before the WeChat intent is handled; every nested handler reaches config,
     * network calls and league state through it.
     */
    protected BingoApplication app;

    /**
     * Response codes compared in onResp; any code other than 0, -2 and -4 is ignored and leaves
     * the activity open.
     */
    private static final int ERR_OK = 0;
    private static final int ERR_AUTH_DENIED = -4;
    private static final int ERR_USER_CANCEL = -2;
    private static final int ERR_CODE = 40029;

    private static final String TAG = "WXEntryActivity";
    /**
     * Ends in ? so that query parameters can follow; passed to app.getWxAccessToken together with
     * the auth code.
     */
    private static final String token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    /**
     * WXTokenResponseHandler passes an identical literal rather than this constant, so a change
     * here must also be made there.
     */
    private static final String user_url = "https://api.weixin.qq.com/sns/userinfo?";

    
    /**
     * 定位SDK客户端
     */
    LocationClient mLocationClient = null;
 
    
    /**
     * One listener instance, registered with each LocationClient that requestLocation creates.
     */
    private BDLocationListener myListener = new MyLocationListener(this);

	/**
	 * Creates a new client, asks for high-accuracy GPS with bd09ll coordinates and address lookup,
	 * then starts it and requests a fix that arrives in MyLocationListener. The field must keep
	 * this client, because AutoLeagueCallback stops it through mLocationClient.
	 */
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
		// Only request code 108 returning RESULT_OK leads to main; any other result leaves this
		// activity as it is.
		if (requestCode == 108 && resultCode == RESULT_OK) {
			Navigator.openMain(this);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading layout stays on screen while the network chain runs.
		setContentView(R.layout.activity_login_loading);
		app = (BingoApplication) getApplicationContext();
		// app has to be assigned first, because the callbacks this triggers use it.
		app.handleWxIntent(this, this);
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		// Failure of the app's own oauth login, which was started with this activity as the
		// callback: show the server's message and close.
		Navigator.showToast(WXEntryActivity.this, errorResponse.getData());
		finish();
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		startActivity(getPackageManager().getLaunchIntentForPackage(
				getPackageName()));
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG, "onReq");
		// Only logs and shows a toast; no request from WeChat is acted on here.
		Toast.makeText(this, "onReq", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onResp(BaseResp resp) {
		// A success that is a SendAuth response starts the token exchange; a success of any other
		// kind is ignored. Cancel and denial each show a toast and finish.
		switch (resp.errCode) {
		case ERR_OK:
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp newResp = (SendAuth.Resp) resp;
				// newResp.code is the auth code; WXTokenResponseHandler continues the chain when
				// the token request returns.
				app.getWxAccessToken(token_url, newResp.code,
						new WXTokenResponseHandler(this));
			}
			break;
		case ERR_USER_CANCEL:
			Navigator.showToast(this, "用户取消");
			finish();
			break;
		case ERR_AUTH_DENIED:
			Navigator.showToast(this, "授权失败");
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Only app-extend messages are shown, as a short toast of extInfo; null messages and other
		// media are ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(Header[] headers, Object response) {
		// Result of loginByOauth: the profile is applied to the app config, the league map is
		// rebuilt, and the profile and login type 1 are saved before choosing the next screen.
		UserProfileResponse res = (UserProfileResponse) response;
		UserProfile profile = res.getData();
		app.setAppConfig(profile);
		app.buildLeagueMap();
		UserStore.saveUserInfo(profile, this);
		UserStore.saveLoginType(this, 1);
		// An empty or "0" city code or league id means no league is known yet, so location picks
		// one; for example, city_code "0" with league_id "12" still calls requestLocation. The
		// isEmpty checks run first, so equals never runs on null.
		if (TextUtils.isEmpty(profile.getCity_code())
				|| TextUtils.isEmpty(profile.getLeague_id()) || profile.getCity_code().equals("0") || profile.getLeague_id().equals("0")) {
			requestLocation();
		
		} else {
			Navigator.openMain(this);
			finish();
		}
	}

	/**
	 * Holds the activity in a field instead of being an inner class; it reacts to each fix that
	 * the registered client delivers.
	 */
	static final class MyLocationListener implements BDLocationListener {

		final WXEntryActivity activity;

		MyLocationListener(WXEntryActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 仅在定位成功时按位置获取联盟，否则让用户手动选择城市
			if (location.getLocType() == 61
					|| location.getLocType() == 161) {
				// Sends the coordinates and the current app config to the auto-league endpoint;
				// AutoLeagueCallback handles the reply.
				BingoRequests.updateLocation(activity,
						activity.app.getAppConfig(),
						location.getLatitude(), location.getLongitude(),
						"Api/league/get_user_auto_league", new AutoLeagueCallback(
								activity));
			} else {
				// Any other loc type sends the user to city selection with a toast and does not
				// stop the client.
				Navigator.openSelectCity(activity);
				Navigator.showToast(activity, "自动定位失败，请手动选择您所在的城市");
			}
		}
	}

    /**
     * 定位请求callback接口
     */
    static final class AutoLeagueCallback implements ResponseCallback {

        final WXEntryActivity activity;

        AutoLeagueCallback(WXEntryActivity activity) {
            this.activity = activity;

        }

        @Override
        public void onFailure(Header[] headers, ErrorResponse errorResponse) {
            // mLocationClient is non-null here, because this callback is only created from
            // MyLocationListener, which receives fixes only after requestLocation has set up the
            // client.
            activity.mLocationClient.stop();
            Navigator.openSelectCity(activity);
            Navigator.showToast(activity, "自动定位失败，请手动选择您所在的城市");

        }

        @Override
        public void onSuccess(Header[] headers, Object response) {
            LocationInfoResponse res = (LocationInfoResponse) response;
            // A null payload is treated as a failure; onFailure here never reads errorResponse, so
            // passing null is harmless.
            if (res.getData() != null) {
                String league_id = res.getData().getLeague_id();
                List<LeagueInfo> leagueList = activity.app
                        .getAppConfig().getLeague_config().getLeague_list();
                LeagueInfo leagueInfo = null;
                // Linear search for the league with the returned id. If none matches, the current
                // league stays unchanged and main still opens.
                for (int i = 0; i < leagueList.size(); i++) {
                    leagueInfo = leagueList.get(i);
                    if (leagueInfo.getLeague_id().equals(league_id)) {
                        activity.app.setCurrentLeague(leagueInfo);
                        break;
                    }
                }
                activity.mLocationClient.stop();
                Navigator.openMain(activity);
                activity.finish();
            } else {
                onFailure(headers, null);
            }
        }
    }

    /**
     * Receives the raw JSON of the code-for-token exchange. An empty body or a non-empty errmsg
     * counts as failure: a toast, then finish. Otherwise the access token and openid are used to
     * request the WeChat profile.
     */
    static final class WXTokenResponseHandler extends TextHttpResponseHandler {
        final WXEntryActivity activity;

        WXTokenResponseHandler(WXEntryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable throwable) {
            Navigator.showToast(
                    activity
                            .getApplicationContext(),
                    "授权失败");
            activity.finish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String responseString) {
            if (TextUtils
                    .isEmpty(responseString)) {
                Navigator.showToast(
                        activity
                                .getApplicationContext(),
                        "授权失败");
                activity.finish();
            } else {
                Gson gson = new Gson();
                WxTokenResponse tokenRes = gson
                        .fromJson(
                                responseString,
                                WxTokenResponse.class);
                // An errmsg in the parsed body marks an error reply even though the HTTP call
                // succeeded.
                if (!TextUtils
                        .isEmpty(tokenRes
                                .getErrmsg())) {
                    Navigator
                            .showToast(
                                    activity
                                            .getApplicationContext(),
                                    "授权失败");
                    activity.finish();
                } else {
                    activity.app
                            .getWxUserInfo(
                                    "https://api.weixin.qq.com/sns/userinfo?",
                                    tokenRes.getAccess_token(),
                                    tokenRes.getOpenid(),
                                    new WXUserInfoResponseHandler(
                                            activity));
                }
            }
            
        }
        
        
    }

    /**
     * Parses the WeChat profile JSON and, on success, logs into the app's backend with login type
     * 1, openid, unionid, nickname and avatar URL. The backend reply goes to the activity's own
     * onSuccess or onFailure.
     */
    static final class WXUserInfoResponseHandler extends
            TextHttpResponseHandler {

        final WXEntryActivity activity;

        WXUserInfoResponseHandler(WXEntryActivity activity) {
            this.activity = activity;

        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                String responseString, Throwable throwable) {
            Navigator.showToast(
                    activity
                            .getApplicationContext(),
                    "授权失败");
            activity.finish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                String responseString) {
            if (TextUtils
                    .isEmpty(responseString)) {
                Navigator.showToast(
                        activity
                                .getApplicationContext(),
                        "授权失败");
                activity.finish();
            } else {
                System.out.println(responseString);
                Gson gson = new Gson();
                ThirdPartyUserInfo userInfo = gson
                        .fromJson(
                                responseString,
                                ThirdPartyUserInfo.class);
                if (!TextUtils.isEmpty(userInfo
                        .getErrmsg())) {
                    Navigator
                            .showToast(
                                    activity
                                            .getApplicationContext(),
                                    "授权失败");
                    activity.finish();
                } else {
                    // The third-party profile is saved before the backend login, so it is stored
                    // whatever that call returns.
                    UserStore.saveThirdUserInfo(
                            userInfo, activity);
                    BingoRequests
                            .loginByOauth(
                                    activity,
                                    1,
                                    userInfo.getOpenid(),
                                    userInfo.getUnionid(),
                                    userInfo.getNickname(),
                                    userInfo.getHeadimgurl(),
                                    "Api/Users/oauth_login",
                                    activity);

                }
            }

        }

    }

}
