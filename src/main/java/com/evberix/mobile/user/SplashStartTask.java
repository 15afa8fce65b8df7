/*
 * Runs the splash start-up decision. It marks the first run as done, then branches on the stored
 * login type. Type 0 logs in with the saved account and password through LoginCallback. Type 1
 * logs in through OAuth with the stored third-party info when WeChat is installed, and otherwise
 * opens the login screen. Any other value opens the login screen directly.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.ThirdPartyUserInfo;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

class SplashStartTask implements Runnable {
    final SplashActivity activity;

    SplashStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Marked before branching, so every path records the first run.
        activity.markFirstRunDone();
        int mode = UserStore.getLoginType(activity.getApplicationContext());
        if (mode == 0) {
            String account = UserStore.getAccount(activity.getApplicationContext());
            String password = UserStore.getPassword(activity.getApplicationContext());
            activity.app.login(account, password, new LoginCallback(this));
        } else if (mode == 1) {
            if (activity.app.isWxInstalled()) {
                // The OAuth fields come from the third-party user info saved earlier in UserStore.
                ThirdPartyUserInfo info = UserStore.getThirdUserInfo(activity);
                String openId = info.getOpenid();
                String unionId = info.getUnionid();
                String nickName = info.getNickname();
                String avatar = info.getHeadimgurl();
                // The activity itself is passed as the reply handler for the OAuth login.
                BingoRequests.loginByOauth(activity, 1, openId, unionId, nickName, avatar, "Api/Users/oauth_login", activity);
            } else {
                Navigator.showToast(activity, "您还没有安装微信，无法使用此功能");
                Navigator.openLogin(activity);
                activity.finish();
            }
        } else {
            Navigator.openLogin(activity);
            activity.finish();
        }
    }
}
