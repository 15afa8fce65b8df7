/*
 * Registration screen that collects a nickname, phone number, password and SMS code. The get-code
 * button checks only the phone, then requests a code. The register button checks all four fields
 * before calling the registration endpoint. Both requests show a progress dialog first and pass
 * this activity to their response handlers. onDestroy clears CountdownHelper each time the screen
 * is destroyed.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.CountdownHelper;

/**
 * 注册界面代码。
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private EditText nicknameEdit,phoneEdit,passwordEdit,codeEdit;
	private Button registerButton;
	Button getCodeButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		nicknameEdit=(EditText) findViewById(R.id.nickname);
		phoneEdit=(EditText) findViewById(R.id.phone);
		passwordEdit=(EditText) findViewById(R.id.psw);
		codeEdit=(EditText) findViewById(R.id.code);
		registerButton=(Button) findViewById(R.id.register);
		registerButton.setOnClickListener(this);
		getCodeButton=(Button) findViewById(R.id.get);
		getCodeButton.setOnClickListener(this);
	}
	private void sendCode(){
		final String phone=phoneEdit.getText().toString();
		// An empty phone gets a toast and no request is sent; nothing else is checked before
		// sending.
		if(TextUtils.isEmpty(phone)){
			Navigator.showToast(RegisterActivity.this, "电话号码不能为空");
		}else{
			Navigator.showProgress(RegisterActivity.this, "正在发送...");
			BingoRequests.sendSmsCode(RegisterActivity.this, "Api/BaseService/mobile_message_send", "1", phone, new RegisterCodeCallback(this));
		}
	}
	private void register(){
		String nickname=nicknameEdit.getText().toString();
		String phone=phoneEdit.getText().toString();
		String password=passwordEdit.getText().toString();
		String code=codeEdit.getText().toString();
		// Fields are checked in the order nickname, phone, password, code. Only the first empty
		// one gets a toast, and then nothing is sent.
		if(TextUtils.isEmpty(nickname)){
			Navigator.showToast(RegisterActivity.this, "昵称不能为空");
		}else if(TextUtils.isEmpty(phone)){
			Navigator.showToast(RegisterActivity.this, "电话号码不能为空");
		}else if(TextUtils.isEmpty(password)){
			Navigator.showToast(RegisterActivity.this, "密码不能为空");
		}else if(TextUtils.isEmpty(code)){
			Navigator.showToast(RegisterActivity.this, "验证码不能为空");
		}else{
			Navigator.showProgress(RegisterActivity.this, "注册中...");
			// The arguments go phone first and nickname second, which differs from the order the
			// fields are read above.
			BingoRequests.registerUser(this, "Api/Users/reg",
					phone, nickname, password, code, new RegisterResponseHandler(this));
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.register:
			register();
			break;
		case R.id.get:
			sendCode();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every destroy, whether or not a code was requested on this screen.
		CountdownHelper.clear();
	}
}
