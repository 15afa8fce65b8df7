/*
 * Login screen that signs the user in with a username and password or with WeChat. onCreate picks
 * the layout once: the "is_phone_login" extra, or WeChat not being installed, gives the password
 * layout, and otherwise the WeChat layout is shown with a link to phone login. Every click goes
 * through onClick, which sends it to a login method or to a Navigator screen. A password login
 * shows a progress dialog and passes a callback that holds this activity to app.login. A result
 * for request 108 with RESULT_OK opens the main screen and closes this one.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.widget.LoginLayout;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "WXEntryActivity";

	/**
	 * 第一部分，普通登录
	 */
	EditText usernameInput, passwordInput;

	private TextView phoneLoginText;

	private Button loginButton;

	private TextView registerText;

	private TextView forgetPasswordText;

	private LinearLayout weixinLoginLayout;
	
	/**
	 * Read once from the "is_phone_login" extra in onCreate; when true the password layout is used
	 * even if WeChat is installed, and the bottom layout is hidden.
	 */
	private boolean phoneLogin;

	private void initLoginViews(){
		loginButton = (Button) findViewById(R.id.login);
		loginButton.setOnClickListener(this);
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		forgetPasswordText=(TextView) findViewById(R.id.forget);
		forgetPasswordText.setOnClickListener(this);
		// bottomLayout and topLayout are only assigned here, so they stay null when the WeChat
		// layout is shown.
		bottomLayout = (RelativeLayout) findViewById(R.id.buttom_layout);
		topLayout = (LoginLayout) findViewById(R.id.top_layout);
		topLayout.setListener(new LoginKeyboardListener(this));
	}
	
	private void initPhoneLoginViews(){
		phoneLoginText = (TextView) findViewById(R.id.phone_login);
		phoneLoginText.setOnClickListener(this);
	}
	
	private void initCommonViews(){
		/**
		 * 通用的控件初始化
		 */
		registerText=(TextView) findViewById(R.id.register);
		registerText.setOnClickListener(this);
		weixinLoginLayout = (LinearLayout) findViewById(R.id.weixin_login);
		weixinLoginLayout.setOnClickListener(this);
		
		// bottomLayout is read only when phoneLogin is true, and in that case onCreate has already
		// run initLoginViews, so the field is set.
		if(phoneLogin){
			bottomLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 开始定位
	 */
	final void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		// The listener is registered before start so results delivered once the client runs reach
		// it; coordinates are requested in the bd09ll system, with address lookup and GPS turned
		// on.
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	/**
	 * 登录方式：0 帐号密码，1 微信
	 */
	int loginType;

	/**
	 * 选择城市成功后跳转并关闭当前页面
	 */
	private void start() {
		Navigator.openMain(this);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 108 with RESULT_OK moves on to the main screen; any other result is
		// ignored and this screen stays open.
		if (requestCode == 108) {
			if (resultCode == RESULT_OK) {
				start();
			}
		}
	}


	@Override
	public void onClick(View view) {
		// Views missing from the chosen layout never get this listener, so in the WeChat layout
		// only register, WeChat and phone login can reach here.
		switch (view.getId()) {
		case R.id.login:
			loginByPassword();
			break;
		case R.id.register:
			Navigator.openRegister(this);
			break;
		case R.id.forget:
			Navigator.openForgetPassword(this);
			break;
		case R.id.weixin_login:
			loginByWeixin();
			break;
		case R.id.phone_login:
			loginByPhone();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 手机登录
	 */
	private void loginByPhone(){
		Intent it = new Intent();
		// Reopens this same activity with the extra set to true, so the new instance shows the
		// password layout, then finishes the current one so back does not return to the WeChat
		// layout.
		it.setClass(LoginActivity.this, LoginActivity.class);
		it.putExtra("is_phone_login", true);
		startActivity(it);
		finish();
	}
	
	/**
	 * 帐号密码登录
	 */
	private void loginByPassword() {
		loginType = 0;
		// The fields are checked in turn, username first, and only the first empty one is
		// reported; text made only of spaces counts as filled in.
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (TextUtils.isEmpty(username)) {
			Navigator.showToast(LoginActivity.this, "请输入用户名");
			return;
		}

		if (TextUtils.isEmpty(password)) {
			Navigator.showToast(LoginActivity.this, "请输入密码");
			return;
		}

		Navigator.showProgress(LoginActivity.this, "登陆中...");
		app.login(username, password, new LoginSuccessCallback(this));
	}
	
	private void loginByWeixin(){
		// loginType becomes 1 even when WeChat is missing and the method returns early.
		loginType = 1;
		if (!app.isWxInstalled()) {
			Navigator.showToast(this, "您还没有安装微信，无法使用此功能");
			return;
		}
		app.sendWxAuthRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "WXEntryActivity");
		Navigator.startNetWorkService(this);
		app.getWxApi(this.getApplicationContext());
		// initCommonViews runs last because it reads phoneLogin and the bottomLayout that
		// initLoginViews sets.
		phoneLogin = getIntent().getBooleanExtra("is_phone_login", false);
		if(phoneLogin){
			setContentView(R.layout.activity_login);
			initLoginViews();
		}else{
			if(app.isWxInstalled()){
				setContentView(R.layout.activity_wx_login);
				initPhoneLoginViews();
			}else{
				setContentView(R.layout.activity_login);
				initLoginViews();
			}
		}
		initCommonViews();
	}

	/**
	 * 第二部分，添加键盘弹出监听事件
	 */
	RelativeLayout bottomLayout;
	LoginLayout topLayout;

	/**
	 * 设置手机端的定位客户端及其监听回调
	 */
	LocationClient locationClient = null;
	private BDLocationListener locationListener = new LoginLocationListener(this);
}
