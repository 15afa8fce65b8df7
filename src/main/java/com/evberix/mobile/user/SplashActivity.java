/*
 * Runs the launch screen. On a first run it shows five guide images and waits for the enter
 * button. Otherwise it jumps to the last image, locks scrolling, and runs SplashStartTask after a
 * three-second delay. It also serves as a profile-request callback: it stores the profile, then
 * opens the main screen or falls back to a location lookup through SplashLocationListener when the
 * city or league is unset.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evberix.mobile.user.adapter.BannerPagerAdapter;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.UserProfileResponse;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;
import com.evberix.mobile.user.widget.GuideViewPager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SplashActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
	/**
	 * This is a default shared-preferences key. A missing key reads as true, so a fresh install
	 * counts as a first run.
	 */
	private static final String FIRST_RUN_KEY = "is_first";
	private static final int[] guideImages = { R.drawable.start_1, R.drawable.start_2, R.drawable.start_3,
	        R.drawable.start_4, R.drawable.start_5 };

	GuideViewPager viewPager;

	Button enterButton;

	private BannerPagerAdapter viewPagerAdapter;
	private List<ImageView> guideViews;
	private boolean isFirst;

	Handler handler;
	/**
	 * Delay in milliseconds before jumpRunnable runs; 3000 means three seconds.
	 */
	final int splashDelay = 3000;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 108 with RESULT_OK opens the main screen and closes this one. Every
		// result still reaches the superclass.
		if (requestCode == 108) {
			if (resultCode == RESULT_OK) {
				Navigator.openMain(SplashActivity.this);
				SplashActivity.this.finish();
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back presses are ignored on this screen.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.guide_btn:
				// Removing any pending jumpRunnable first means the new post in enterApp leaves a
				// single scheduled run.
				handler.removeCallbacks(jumpRunnable);
				markFirstRunDone();
				enterApp();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		app.init(getApplicationContext());
		// The flag is read early so the check at the end of onCreate can skip the guide wait.
		isFirst = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(FIRST_RUN_KEY, true);
		handler = new Handler();
		guideViews = new ArrayList<>();
		enterButton = (Button) findViewById(R.id.guide_btn);
		enterButton.setOnClickListener(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
																			   LinearLayout.LayoutParams.MATCH_PARENT);
		// Creates one full-size, stretched ImageView per guide drawable, five in all, in array
		// order.
		for (int i = 0; i < guideImages.length; i++) {
			ImageView imgview = new ImageView(this);
			imgview.setLayoutParams(layoutParams);
			imgview.setImageResource(guideImages[i]);
			imgview.setScaleType(ImageView.ScaleType.FIT_XY);
			guideViews.add(imgview);
		}//追加生成好的页面
		viewPager = (GuideViewPager) findViewById(R.id.guide);
		viewPagerAdapter = new BannerPagerAdapter(guideViews);
		viewPager.setAdapter(viewPagerAdapter);
		viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));
		// Returning users go straight to enterApp, while first-run users stay on the guide here.
		if (!isFirst) {
			enterApp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(this, error.getData());
		this.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		UserProfileResponse profileResponse = (UserProfileResponse) result;
		UserProfile profile = profileResponse.getData();
		app.setAppConfig(profile);
		app.buildLeagueMap();
		UserStore.saveUserInfo(profile, this);
		// The profile is stored and login type 1 saved before the routing decision.
		UserStore.saveLoginType(this, 1);

		// An empty or "0" city code or league id counts as unset; for example, league "0" triggers
		// requestLocation.
		if ((!TextUtils.isEmpty(profile.getCity_code()) && !TextUtils.isEmpty(profile.getLeague_id()))
				&& (!profile.getCity_code().equals("0") && !profile.getLeague_id().equals("0"))) {
			Navigator.openMain(this);
			this.finish();
		} else {
			requestLocation();
		}
	}

	private void enterApp() {
		// Item 4 is the last of the five guide pages. Scrolling is locked there, and the jump task
		// fires after splashDelay.
		viewPager.setCurrentItem(4);
		viewPager.setScrollable(false);
		handler.postDelayed(jumpRunnable, splashDelay);
	}

	public LocationClient locationClient = null;

	/**
	 * This listener is built during instance initialisation with this activity, so it exists
	 * before requestLocation registers it.
	 */
	public BDLocationListener locationListener = new SplashLocationListener(this);

	final void markFirstRunDone() {
		// Writes false only once. commit writes synchronously, so the flag is stored before
		// enterApp schedules the jump.
		if (isFirst) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean(FIRST_RUN_KEY, false);
			editor.commit();
		}
	}

	final void requestLocation() {
		// Each call makes a new client. The options ask for high-accuracy mode, bd09ll
		// coordinates, address data and GPS, and they are set before start and the request.
		locationClient = new LocationClient(getApplicationContext());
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
	 * Created at construction and shared by the post in enterApp and the removal in onClick, so
	 * both refer to the same instance.
	 */
	Runnable jumpRunnable = new SplashStartTask(this);

}
