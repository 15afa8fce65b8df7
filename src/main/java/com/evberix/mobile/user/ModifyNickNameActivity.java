/*
 * Screen for changing the user's nickname. The confirm button starts out looking disabled and not
 * clickable, and NickNameWatcher, which holds this activity, watches the input. A confirm click
 * runs submitNickname, which rejects empty text and otherwise shows a progress dialog and sends
 * the name to "Api/Users/set_user_info", with NickNameModifyCallback receiving the reply. Back
 * just finishes the screen.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

/**
 * 
 * 修改昵称
 * 
 */
public class ModifyNickNameActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * 页面标题文字
	 */
	private TextView titleText;

	/**
	 * 确定按钮
	 */
	TextView confirmButton;

	/**
	 * 回退箭头
	 */
	private ImageView backButton;

	/**
	 * 输入昵称的地方
	 */
	EditText nicknameInput;

	private void initViews() {
		titleText = (TextView) findViewById(R.id.page_title);
		titleText.setText("昵称");

		confirmButton = (TextView) findViewById(R.id.ok);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setBackgroundResource(R.drawable.round_btn_disabled);
		confirmButton.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so setClickable(false) has to come after it
		// for the button to start out inactive.
		confirmButton.setClickable(false);

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		nicknameInput = (EditText) findViewById(R.id.nickname);
		nicknameInput.addTextChangedListener(new NickNameWatcher(this));
	}

	private void submitNickname() {
		String nickName = nicknameInput.getText().toString();
		// Only empty text is rejected; a nickname made only of spaces is sent as typed.
		if (TextUtils.isEmpty(nickName)) {
			Navigator.showToast(ModifyNickNameActivity.this, "请填写昵称");
		} else {
			Navigator.showProgress(ModifyNickNameActivity.this, "正在提交修改...");
			BingoRequests.updateNickname(this, app.getAppConfig(), nickName,
					"Api/Users/set_user_info", new NickNameModifyCallback(
							this));
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.ok:
			submitNickname();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		initViews();
	}
}
