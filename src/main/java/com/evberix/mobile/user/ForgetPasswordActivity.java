/*
 * Runs the reset-password screen: one button requests an SMS code for the typed phone number, and
 * another sends the phone, new password and code to the reset endpoint. Both paths check their
 * inputs locally first, showing a toast and stopping at the first problem, so no request goes out
 * with an empty field. Results go to ForgetPasswordCodeCallback and ForgetPasswordResetCallback.
 */
package com.evberix.mobile.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.CountdownHelper;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener{
    private TextView pageTitleView;
    private ImageView backView;
    private EditText phoneEdit;
    private EditText pswEdit;
    private EditText secondPswEdit;
    private EditText codeEdit;
    Button getCodeButton;
    private Button confirmButton;

    private void initViews(){
        pageTitleView=(TextView) findViewById(R.id.page_title);
        pageTitleView.setText(getResources().getString(R.string.forget_psw));
        backView=(ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        phoneEdit=(EditText) findViewById(R.id.phone);
        pswEdit=(EditText) findViewById(R.id.psw);
        secondPswEdit=(EditText) findViewById(R.id.second_psw);
        codeEdit=(EditText) findViewById(R.id.code);
        getCodeButton=(Button) findViewById(R.id.get);
        confirmButton=(Button) findViewById(R.id.confirm);
        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * No format check is made here, so any non-empty text is sent as the phone number.
     */
    private void sendSmsCode() {
        String phone = phoneEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Navigator.showToast(this, "电话号码不能为空");
        } else {

            Navigator.showProgress(this, "正在发送...");
            // The literal "1" is passed with the phone number to the SMS endpoint.
            BingoRequests.sendSmsCode(this, "Api/BaseService/mobile_message_send", "1", phone, new ForgetPasswordCodeCallback(this));
        }
    }

    private void resetPassword() {
        String phone = phoneEdit.getText().toString();
        String psw = pswEdit.getText().toString();
        String secondPsw = secondPswEdit.getText().toString();
        String code = codeEdit.getText().toString();

        // Checks run in this order, so with an empty code and mismatched passwords the user sees
        // "密码不一致" first.
        if (TextUtils.isEmpty(phone)) {
            Navigator.showToast(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(psw)) {
            Navigator.showToast(this, "请输入密码");
        } else if (TextUtils.isEmpty(secondPsw)) {
            Navigator.showToast(this, "请输入确认密码");
        } else if (!psw.equals(secondPsw)) {
            Navigator.showToast(this, "密码不一致");
        } else if (TextUtils.isEmpty(code)) {
            Navigator.showToast(this, "请输入验证码");
        } else {
            // Unlike sending a code, the reset request shows no progress dialog before it starts.
            BingoRequests.resetPassword(this, phone, psw, code, "Api/Users/reset_password",
                    new ForgetPasswordResetCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.get:
                sendSmsCode();
                break;
            case R.id.confirm:
                resetPassword();
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CountdownHelper.clear() runs whenever this screen is destroyed, however it was left.
        CountdownHelper.clear();
    }

}
