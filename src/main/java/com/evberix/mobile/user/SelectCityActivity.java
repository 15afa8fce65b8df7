/*
 * Lets the user choose a city and the league tied to it, then returns that choice to the caller.
 * onCreate reads the app config, binds the views and grid, and fills the code-to-name map, in that
 * order, because the else branch there looks names up in that map. When the configured city code
 * is "0" it starts Baidu location instead of showing a chosen city. Tapping the city name resolves
 * a league, saves it on the app and in UserStore, and sends city_name, city_code and league_name
 * back with RESULT_OK.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.adapter.CityAdapter;
import com.evberix.mobile.user.bean.City;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.bean.UserProfile;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserStore;

import java.util.HashMap;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements OnClickListener {
	private TextView closeView, titleView;
	TextView cityNameView;
	private GridView cityGridView;

	private CityAdapter cityAdapter;
	List<City> cityList;
	UserProfile appConfig;

	private LocationClient locationClient = null;
	private BDLocationListener locationListener = new LocationReceiver(this);
	/**
	 * Empty until a city is known; selectedCityCode is filled from config in onCreate when a city
	 * already exists.
	 */
	String locatedCity = "";
	String selectedCityCode = "";
	private String defaultText = "";
	String leagueName = "";
	/**
	 * Maps city code to display name, built from the config city list so onCreate and onClick can
	 * turn a code into a label.
	 */
	HashMap<String, String> cityNames = new HashMap<String, String>();

	private void initViews() {
		closeView = (TextView) findViewById(R.id.close);
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tvCityTitle);
		cityNameView = (TextView) findViewById(R.id.tvCityName);
		cityNameView.setOnClickListener(this);

		cityGridView = (GridView) findViewById(R.id.city_gridview);
		// The grid's click listener receives this activity rather than a callback.
		cityGridView.setOnItemClickListener(new CitySelectListener(this));
		cityAdapter = new CityAdapter(this);
		cityGridView.setAdapter(cityAdapter);
		// The grid shows the same config city list that loadCityNames turns into the name map.
		cityList = app.getAppConfig().getCity_config();
		cityAdapter.setCities(cityList);
	}

	private void loadCityNames() {
		for (City city : appConfig.getCity_config()) {
			cityNames.put(city.getCode(), city.getName());
		}
	}

	private void startLocation() {
		// Uses the application context so the client is not bound to this activity; onDestroy
		// stops it.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// Asks for bd09ll coordinates, with the address included and GPS allowed, in high-accuracy
		// mode.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		locationClient.start();
		// requestLocation is called after start, so the client is already running when the request
		// is made.
		locationClient.requestLocation();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close:
			// Closing is refused while no city is configured (code "0" or empty); the user gets a
			// toast asking for a city instead.
			if (app.getAppConfig().getCity_code().equals("0") || TextUtils.isEmpty(app.getAppConfig().getCity_code())) {
				Navigator.showToast(this, "请选择所在城市");
			} else {
				this.finish();
			}
			break;
		case R.id.tvCityName:
			// With a city already set, or no short name cached under the chosen code, the league
			// matching it is saved and its name cached. Otherwise both come back from that cache and the
			// league map. If nothing matches, leagueName keeps its earlier value.
			if (!appConfig.getCity_code().equals("0") || TextUtils.isEmpty(UserStore.getString(this, selectedCityCode))) {
				for (LeagueInfo league : appConfig.getLeague_config().getLeague_list()) {
					if (league.getCity_code().equals(this.selectedCityCode)) {
						app.setCurrentLeague(league); // 保存联盟
						UserStore.saveString(this, selectedCityCode, league.getShort_name());
						leagueName = league.getShort_name();
						break;
					}
				}
			} else {
				leagueName = UserStore.getString(this, selectedCityCode);
				LeagueInfo leagueInfo = app.getLeagueMap().get(leagueName);
				if (leagueInfo != null) {
					app.setCurrentLeague(leagueInfo); // 保存联盟
				}
			}
			Intent intent = new Intent();
			// If selectedCityCode is not in the config list, the map lookup gives null and
			// city_name is sent as null.
			intent.putExtra("city_name", cityNames.get(selectedCityCode));
			intent.putExtra("city_code", selectedCityCode);
			intent.putExtra("league_name", leagueName);
			// The caller receives the chosen city and league only through this RESULT_OK intent;
			// closing with the close view returns no result.
			setResult(RESULT_OK, intent);
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);

		appConfig = app.getAppConfig();
		initViews();
		loadCityNames();
		// city code "0" means no city chosen yet, so locate the user first
		if (app.getAppConfig().getCity_code().equals("0")) {
			titleView.setText("定位城市");
			cityNameView.setText("定位中");
			// Taps on the name are disabled while locating, so the league lookup in onClick is not
			// reached in this state.
			cityNameView.setClickable(false);
			startLocation();
		} else {
			titleView.setText("选中城市");
			selectedCityCode = appConfig.getCity_code();
			// Shows the configured city's name at once; no location request is made in this
			// branch.
			cityNameView.setText(cityNames.get(selectedCityCode));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Locating stops with the screen.
		if (locationClient != null)
			locationClient.stop();
	}
}
