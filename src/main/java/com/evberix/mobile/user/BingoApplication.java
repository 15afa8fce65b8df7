/*
 * Application object holding process-wide state: the UserProfile, the current league, a map of
 * leagues by short name and one static WeChat API handle. onCreate runs its setup only in the main
 * process, where it configures logging, JPush and the image loader and deletes every stored
 * DeliveryAddress row. handleWxIntent, sendWxPayRequest, sendWxAuthRequest and isWxInstalled all
 * use wxApi directly, so getWxApi or init must run first. Login and the WeChat token and user-info
 * calls build their parameters and hand them to BingoRequests or ApiClient.
 */
package com.evberix.mobile.user;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;
import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.bean.LocationInfo;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.ApiClient;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.support.AppConfig;
import com.evberix.mobile.user.support.BeanCache;
import com.evberix.mobile.user.util.SystemUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

public class BingoApplication extends LitePalApplication {
	public final static String APP_NAME = "user";

	public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	public final static String APP_KEY = "YOUR_APP_KEY";
	public final static String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

	public static final String API_KEY = "YOUR_API_KEY";
	public final static String MCH_ID = "YOUR_MCH_ID";

	/**
	 * setCurrentLeague writes into this object, so it must be supplied through setAppConfig before
	 * a league is chosen.
	 */
	private UserProfile appConfig;

	private LeagueInfo currentLeague;
	/**
	 * Static, so the whole process shares one handle. getWxApi creates it lazily from the first
	 * context it is given and never replaces it.
	 */
	private static IWXAPI wxApi;
	private LocationInfo locationInfo;

	/**
	 * Keyed by short name. buildLeagueMap adds without clearing, so entries with the same name are
	 * overwritten and others stay; setLeagueMap swaps the whole map.
	 */
	private HashMap<String, LeagueInfo> leagueMap = new HashMap<String, LeagueInfo>();

	/**
	 * Images are cached in a 10 MB LRU memory cache and on disk under imageloader/Cache in the
	 * app's own cache directory, with MD5-named files. Tasks run LIFO, so the most recently
	 * requested image loads first, at two below normal thread priority. Only one decoded size per
	 * image is kept in memory.
	 */
	private void initImageLoader(Context context) {

		File cacheDir = StorageUtils.getOwnCacheDirectory(
				getApplicationContext(), "imageloader/Cache");
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.resetViewBeforeLoading(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new LruMemoryCache(10 * 1024 * 1024))
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(options).build();

		ImageLoader.getInstance().init(config);

	}

	private void registerWxApp() {
		wxApi.registerApp(WECHAT_APP_ID);
	}

	public LeagueInfo getCurrentLeague() {
		return currentLeague;
	}

	/**
	 * The first call creates and registers the handle. Later calls ignore the context and return
	 * the same object.
	 */
	public IWXAPI getWxApi(Context context) {
		if (wxApi == null) {
			wxApi = WXAPIFactory
					.createWXAPI(context, BingoApplication.WECHAT_APP_ID, true);
			registerWxApp();
		}
		return wxApi;
	}

	/**
	 * Only forces creation of the WeChat handle.
	 */
	public void init(Context context) {
		getWxApi(context);
	}

	public void handleWxIntent(Activity activity, IWXAPIEventHandler callback) {
		wxApi.handleIntent(activity.getIntent(), callback);
	}

	/**
	 * Copies the league's city code, league id, branch id and short name into the profile, so the
	 * object returned by getAppConfig reflects the chosen league. A null appConfig or leagueInfo
	 * fails here.
	 */
	public void setCurrentLeague(LeagueInfo leagueInfo) {
		this.currentLeague = leagueInfo;
		appConfig.setCity_code(leagueInfo.getCity_code());
		appConfig.setLeague_id(leagueInfo.getLeague_id());
		appConfig.setBranch_id(leagueInfo.getBranch_id());
		appConfig.setShort_name(leagueInfo.getShort_name());
	}

	public void setAppConfig(UserProfile appConfig) {
		this.appConfig = appConfig;
	}

	/**
	 * Exchanges a WeChat authorization code for an access token with the authorization_code grant.
	 * The app id and secret come from the constants and the url from the caller.
	 */
	public void getWxAccessToken(String url, String code,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("appid", WECHAT_APP_ID);
		params.put("secret", WECHAT_APP_SECRET);
		params.put("code", code);
		params.put("grant_type", "authorization_code");
		ApiClient.getParams(url, params, responseHandler);
	}

	public void login(String phone, String password, ResponseCallback callback) {
		BingoRequests.loginWithPassword(this, "Api/Users/login", phone,
				password, callback);
	}

	public void getWxUserInfo(String url, String accessToken, String openId,
			AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("access_token", accessToken);
		params.put("openid", openId);

		ApiClient.getParams(url, params, responseHandler);

	}

	/**
	 * Builds a WeChat PayReq from the caller's prepay fields, with partnerId always MCH_ID, and
	 * sends it through the existing wxApi.
	 */
	public void sendWxPayRequest(String appId, String prepayid,
			String noncestr, String timestamp, String packagevalue, String sign) {
		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = MCH_ID;
		request.prepayId = prepayid;
		request.nonceStr = noncestr;
		request.timeStamp = timestamp;
		request.packageValue = packagevalue;
		request.sign = sign;
		wxApi.sendReq(request);

	}

	public void setLeagueMap(HashMap<String, LeagueInfo> leagueMap) {
		this.leagueMap = leagueMap;
	}

	public UserProfile getAppConfig() {
		return appConfig;
	}

	/**
	 * True only when there is an active network that is connected or connecting. No active network
	 * means null network info and a false result.
	 */
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Asks WeChat login for the snsapi_userinfo scope, which grants access to the user's profile.
	 */
	public void sendWxAuthRequest() {

		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		wxApi.sendReq(req);
	}

	public boolean isWxInstalled() {

		return wxApi.isWXAppInstalled();
	}

	/**
	 * Looks for a running process named like the package with IMPORTANCE_FOREGROUND. A null
	 * process list counts as background. BaseActivity.onStop relies on this to start its idle
	 * timer.
	 */
	public boolean isAppInForeground() {

		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (RunningAppProcessInfo appProcess : appProcesses) {

			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public BeanCache getCacheManager() {
		return BeanCache.getInstance();
	}

	public HashMap<String, LeagueInfo> getLeagueMap() {

		return leagueMap;
	}

	/**
	 * Does nothing when the profile, its league config or the league list is missing. When short
	 * names repeat, the last league wins.
	 */
	public void buildLeagueMap() {
		if (appConfig != null
				&& appConfig.getLeague_config() != null
				&& appConfig.getLeague_config().getLeague_list() != null) {
			for (LeagueInfo info : appConfig.getLeague_config().getLeague_list()) {
				leagueMap.put(info.getShort_name(), info);
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Application.onCreate runs in every process of the app, so comparing the process name
		// with the package name limits setup to the main process. A null name or a :remote process
		// gets none of it.
		String processName = SystemUtil.getProcessName(this, Process.myPid());
		if (processName != null) {
			boolean defaultProcess = processName.equals(getPackageName());
			if (defaultProcess) {
				Logger.init(BingoApplication.APP_NAME)
						.methodCount(3)
						.hideThreadInfo()
						.logLevel(AppConfig.LOG_LEVEL)
						.methodOffset(2);

				JPushInterface.setDebugMode(false);
				JPushInterface.init(this);
				initImageLoader(this);

				// Stored delivery addresses are removed on every start of the main process, so
				// none carry over from an earlier run.
				DataSupport.deleteAll(DeliveryAddress.class);

			} else if (processName.contains(":remote")) {

			}
		}

	}

}
