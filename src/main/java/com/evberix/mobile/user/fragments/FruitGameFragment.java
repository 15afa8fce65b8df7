/*
 * Shows a web page in a WebView with JavaScript enabled, and builds the page URL from the
 * signed-in user's profile. onCreateView inflates the layout and creates a Handler on the main
 * thread. It loads the page only when a profile exists, then installs TurntableWebViewClient to
 * keep link navigation inside the view. It also exposes a WebBridge to page scripts under a fixed
 * name. The webView and handler fields are package-visible so that helpers such as
 * ShareActionListener can reach them.
 */
package com.evberix.mobile.user.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.bean.TurntableData;
import com.evberix.mobile.user.bean.UserProfile;

public class FruitGameFragment extends Fragment {
    private BingoApplication application;
    private TurntableData accountInfo;
    WebView webView;
    Handler handler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fruit_game, container, false);
        // Created during onCreateView on the UI thread, so it posts work back to that thread.
        handler = new Handler();
        webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        application = (BingoApplication) this.getActivity().getApplicationContext();

        UserProfile userProfile = application.getAppConfig();
        if (userProfile != null) {
            String bingo_access_token = userProfile.getBingo_access_token();
            String bingo_openid = userProfile.getBingo_openid();
            // The query carries the profile id, access token and openid exactly as returned by the
            // profile. With no profile, no page is loaded and the view stays blank.
            String url = "https://m.shop.example/actives-turntable-index.html?bingo_appid=3&weixinid=" + userProfile.getId() +
                    "&bingo_access_token=" + bingo_access_token + "&bingo_openid=" + bingo_openid;
            webView.loadUrl(url);
        }

        webView.setWebViewClient(new TurntableWebViewClient(this));
        webView.addJavascriptInterface(new WebBridge(this), "bingo_turntable_js_interface");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
