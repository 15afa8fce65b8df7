/*
 * Lets the user change their password. The three fields are checked locally, and only the old and
 * new passwords are sent to the password-change endpoint. The reply is handled by
 * ModifyPasswordCallback, which is given this activity.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

/**
 * 密码修改
 */
public class ModifyPasswordActivity extends BaseActivity implements
		OnClickListener {
	/**旧密码*/
	private TextView oldPswInput;
	/**新密码*/
	TextView newPswInput;
	/**第二次密码*/
	private TextView secondPswInput;
	/**返回按钮*/
	private ImageView backButton;
	/**确认修改按钮*/
	private TextView okButton;
	/**标题*/
	private TextView pageTitle;
	
	private void initViews(){
		pageTitle=(TextView) findViewById(R.id.page_title);
		pageTitle.setText(getResources().getString(R.string.modify_psw));
		okButton=(TextView) findViewById(R.id.ok);
		okButton.setVisibility(View.VISIBLE);
		okButton.setOnClickListener(this);
		backButton=(ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		oldPswInput=(TextView) findViewById(R.id.old_psw);
		newPswInput=(TextView) findViewById(R.id.new_psw);
		secondPswInput=(TextView) findViewById(R.id.second_psw);
	}
	
	private void submitPasswordChange(){
		String oldPsw = oldPswInput.getText().toString();
		String newPsw = newPswInput.getText().toString();
		String secondPsw = secondPswInput.getText().toString();
		// Checks run in order and only the first failure is toasted.
		if(TextUtils.isEmpty(oldPsw)){
			Navigator.showToast(this, "请填写旧密码");
		}else if(TextUtils.isEmpty(newPsw)){
			Navigator.showToast(this, "请填写新密码");
		}else if(TextUtils.isEmpty(secondPsw)){
			Navigator.showToast(this, "请填写确认密码");
		}else if(!newPsw.equals(secondPsw)){
			Navigator.showToast(this, "新密码不一致");
		}else{
			// The confirm value is used only for the check above and is not sent.
			Navigator.showProgress(this, "正在发送修改...");
			BingoRequests.changePassword(this, app.getAppConfig(), oldPsw, newPsw,
					"Api/Users/password_change", new ModifyPasswordCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			// Closing plays a slide-out-to-the-right animation.
			overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
			break;
		case R.id.ok:
			submitPasswordChange();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		initViews();
	}



}
