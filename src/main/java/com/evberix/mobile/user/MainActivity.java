/*
 * Main screen: a drawer picks which fragment fills the content frame, and a top bar shows the
 * current league (商圈) with a popup grid for switching among the leagues of the current city.
 * League state lives in three places that must change together: the selected flags in the leagues
 * list, application.getCurrentLeague(), and the server, which saveLeagueSelection updates.
 * onCreate builds the drawer, then the views, then the popup, because initAreaPopup uses
 * locationLayout from initViews. A city change returns through onActivityResult, which refilters
 * the leagues and picks the returned one. The back key closes the drawer or asks for a second
 * press to exit, and a return after two hours in the background clears the cache and shows the
 * home page.
 */
package com.evberix.mobile.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.evberix.mobile.user.adapter.AreaAdapter;
import com.evberix.mobile.user.bean.City;
import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.fragments.FruitGameFragment;
import com.evberix.mobile.user.fragments.HomeFragment;
import com.evberix.mobile.user.fragments.NavigationDrawerCallbacks;
import com.evberix.mobile.user.fragments.NavigationDrawerFragment;
import com.evberix.mobile.user.fragments.OrderFragment;
import com.evberix.mobile.user.fragments.ScoreFragment;
import com.evberix.mobile.user.fragments.VoucherPagerFragment;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.AppManager;
import com.evberix.mobile.user.support.AppUpdater;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.support.UserConstants;
import com.evberix.mobile.user.support.UserStore;
import com.evberix.mobile.user.widget.FruitTopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener,
		NavigationDrawerCallbacks {

	/**
	 * 关联的application
	 */
	BingoApplication application;
	private FruitTopBar topBar;

	/*
	 * Drawer相关变量
	 */
	/**
	 * 侧滑的Fragment
	 */
	NavigationDrawerFragment drawerFragment;

	/*
	 * 地理切换占中变量
	 */
	/**
	 * 地理切换控件
	 */
	private LinearLayout locationLayout, locationPopupLayout;
	private TextView cityText;
	/**
	 * 商圈列表
	 */
	List<LeagueInfo> leagues = new ArrayList<LeagueInfo>();

	/**
	 * 商圈通用的Adapter
	 */
	AreaAdapter areaAdapter;

	/**
	 * 商圈列表
	 */
	private GridView areaGridView;

	/**
	 * 当前店铺名称
	 */
	TextView storeNameText;

	/**
	 * 主店
	 */
	TextView mainStoreText;

	/**
	 * 主店详情
	 */
	LeagueInfo mainStore;

	/**
	 * 商圈切换弹出窗口
	 */
	PopupWindow areaPopupWindow;

	/*
	 * 各标签页布局变量
	 */

	int currentTab;

	/**
	 * 主页
	 */
	HomeFragment homeFragment;

	/**
	 * 优惠券列表页
	 */
	private VoucherPagerFragment couponFragment;

	/**
	 * 订单列表页
	 */
	private OrderFragment orderFragment;

	/**
	 * 积分列表页
	 */
	private ScoreFragment pointsFragment;
	/**
	 * 缤果大转盘页
	 */
	private FruitGameFragment luckyWheelFragment;

	/**
	 * 控制标题栏显示
	 */
	private TextView titleText;

	/**
	 * 返回首页的按钮
	 */
	private ImageView homeButton;

	/**
	 * 用户点击此按钮显侧滑
	 */
	private ImageView drawerButton;

	/**
	 * 用于记录退出时的时间
	 */
	private long lastBackPressTime;

	/**
	 * 保存的商圈店铺Id
	 */
	private String leagueStoreId;

	/**
	 * 用于记录商圈信息
	 */
	private HashMap<String, LeagueInfo> leagueMap;

	/**
	 * With a non-empty id, every league is marked selected or not by comparing ids, and each match
	 * becomes current and has its city code saved against its short name, so with duplicate ids
	 * the last match wins. An empty or null id selects the first league, which throws if leagues
	 * is empty. The store name is taken from the app config, not from the league just picked.
	 */
	private void selectLeague(String leagueId) {
		if (!TextUtils.isEmpty(leagueId)) {
			for (int i = 0; leagues != null && i < leagues.size(); i++) {
				if (leagueId.equals(leagues.get(i).getLeague_id())) {
					leagues.get(i).setSelecteed(true);
					application.setCurrentLeague(leagues.get(i));
					UserStore.saveString(this, leagues.get(i).getCity_code(),
							leagues.get(i).getShort_name());
				} else {
					leagues.get(i).setSelecteed(false);
				}
			}
		} else {
			leagues.get(0).setSelecteed(true);
			application.setCurrentLeague(leagues.get(0));
			UserStore.saveString(this, leagues.get(0).getCity_code(), leagues
					.get(0).getShort_name());
		}
		areaAdapter.setAreas(leagues);
		saveLeagueSelection();
		storeNameText.setText(application.getAppConfig().getShort_name());
		locationLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears the leagues field and refills it from the app config league list, keeping entries
	 * whose city code equals city_code in their original order; the leagues_ argument is not read.
	 * Example: codes A, B, A filtered by A leave two entries. A null city_code matches nothing and
	 * leaves the list empty.
	 */
	private void filterLeaguesByCity(List<LeagueInfo> leagues_, String city_code) {
		if (leagues != null) {
			leagues.clear();
			if (application.getAppConfig().getLeague_config() != null) {
				List<LeagueInfo> list = application.getAppConfig()
						.getLeague_config().getLeague_list();
				if (list != null) {
					for (LeagueInfo leagueInfo : list) {
						if (leagueInfo.getCity_code().equals(city_code)) {
							leagues.add(leagueInfo);
						}
					}
				}
			}
		}
	}

	private void initDrawer() {
		drawerFragment = new NavigationDrawerFragment();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.navigation_drawer, drawerFragment).commit();

	}

	private void initViews() {
		homeButton = (ImageView) findViewById(R.id.home);
		homeButton.setOnClickListener(this);
		locationLayout = (LinearLayout) findViewById(R.id.loc_layout);
		locationLayout.setOnClickListener(this);
		storeNameText = (TextView) findViewById(R.id.store_name);
		// The store name is set only when both the config and its short name exist; otherwise the
		// text keeps its layout value.
		if (application != null && application.getAppConfig() != null) {
			if (application.getAppConfig().getShort_name() != null) {
				storeNameText
						.setText(application.getAppConfig().getShort_name());
			}

		}
		topBar = (FruitTopBar) findViewById(R.id.tab);
		topBar.setChangeTabOnClickListener(new MainTabClickListener(this));
		titleText = (TextView) findViewById(R.id.home_title);
		drawerButton = (ImageView) findViewById(R.id.open_drawer);
		drawerButton.setOnClickListener(new MainToggleClickListener(this));
	}

	/**
	 * 初始化地区切换弹出
	 */
	private void initAreaPopup() {
		// Without an application or a config this only logs, so areaPopupWindow, areaAdapter,
		// cityText and mainStore stay null; the loc_layout click does nothing while the popup is
		// null.
		if (application == null) {
			Logger.init("app == null");
		} else if (application.getAppConfig() == null) {
			Logger.init("app.getUser() == null");
		} else {
			filterLeaguesByCity(leagues, application.getAppConfig()
					.getCity_code());
			mainStore = application.getAppConfig().getLeague_config()
					.getMain_store();
			// An empty branch id or "0" means the league is matched by league id alone; otherwise
			// both league id and branch id must match. Only the first match is marked and made
			// current.
			if (TextUtils.isEmpty(application.getAppConfig().getBranch_id())
					|| application.getAppConfig().getBranch_id().equals("0")) {
				for (LeagueInfo league : leagues) {
					if (league.getLeague_id().equals(
							application.getAppConfig().getLeague_id())) {
						league.setSelecteed(true);
						application.setCurrentLeague(league);
						break;
					}
				}
			} else {
				for (LeagueInfo league : leagues) {
					if (league.getLeague_id().equals(
							application.getAppConfig().getLeague_id())
							&& league.getBranch_id().equals(
									application.getAppConfig().getBranch_id())) {
						league.setSelecteed(true);
						application.setCurrentLeague(league);
						break;
					}
				}
			}

			View view = LayoutInflater.from(this).inflate(
					R.layout.area_pop_window, null);

			mainStoreText = (TextView) view.findViewById(R.id.main_store);
			mainStoreText.setOnClickListener(this);

			cityText = (TextView) view.findViewById(R.id.loc_city);

			locationPopupLayout = (LinearLayout) view.findViewById(R.id.loc);
			locationPopupLayout.setOnClickListener(this);

			/*
			 * 显示上方 地区，还有 XX缤果 控件
			 */
			locationLayout.setVisibility(View.VISIBLE);

			/*
			 * 从 选择城市 同步过来的地区信息
			 */
			List<City> cities = application.getAppConfig().getCity_config();
			// The city label is filled from the first city_config entry whose code equals the
			// config city code; with no match it keeps its layout text.
			if (cities != null) {
				for (City c : cities) {
					String code = c.getCode();
					if (code != null) {
						String city_code = application.getAppConfig()
								.getCity_code();
						if (city_code != null && code.equals(city_code)) {
							cityText.setText(c.getName());
							break;
						}
					}
				}
			}

			areaGridView = (GridView) view.findViewById(R.id.area_gridview);
			areaAdapter = new AreaAdapter(this);
			areaAdapter.setAreas(leagues);
			areaGridView.setAdapter(areaAdapter);
			areaGridView.setOnItemClickListener(new MainCityItemClickListener(
					this));

			areaPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// A focusable popup that allows outside touches and has a background drawable is
			// dismissed by a tap outside it or by back; the transparent drawable lets the popup
			// view show through.
			areaPopupWindow.setFocusable(true);
			areaPopupWindow.setOutsideTouchable(true);
			areaPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			areaPopupWindow.setAnimationStyle(R.style.popupAnimation);
			areaPopupWindow.update();
			// Sends the current league to the server even when no league matched above, in which
			// case whatever league was current before is sent.
			saveLeagueSelection();
		}
	}

	/**
	 * 修改此个用户的 商圈信息 并保存
	 */
	public void saveLeagueSelection() {
		// Sends the app config and the current league to "Api/league/set_user_league"; the reply
		// is handled by MainAddressSyncCallback, which holds this activity.
		BingoRequests.setUserLeague(this, application.getAppConfig(),
				application.getCurrentLeague(),
				"Api/league/set_user_league", new MainAddressSyncCallback(this));
	}

	@Override
	public void onItemSelected(int position) {
		// Each fragment is created on first use and reused after that; the voucher, order and points
		// fragments are made anew once removed, since their child fragments went with them. Replace
		// is skipped while it is visible, so reselecting does nothing. Only position 0 shows the top
		// bar and the location layout; the others show a title instead.
		switch (position) {
		case 0:
			if (homeFragment == null)
				homeFragment = new HomeFragment();
			if (!homeFragment.isVisible()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, homeFragment).commit();
			}
			homeButton.setVisibility(View.GONE);
			/*
			 * 打开侧滑菜单的话 标签页 ，显示上方 地区，还有 XX缤果 控件
			 */
			topBar.selectPrettyTab();
			this.topBar.setVisibility(View.VISIBLE);
			this.locationLayout.setVisibility(View.VISIBLE);
			this.titleText.setVisibility(View.GONE);
			break;
		case 1:
			if (couponFragment == null || !couponFragment.isAdded()) {
				couponFragment = new VoucherPagerFragment();
				Bundle bundle = new Bundle();
				// Read when the fragment is created. Later changes to browseVoucherState do not reach
				// the fragment while it is shown.
				int where = UserConstants.browseVoucherState;
				bundle.putInt("where", where);
				couponFragment.setArguments(bundle);
			}
			if (!couponFragment.isVisible()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, couponFragment).commit();
			}

			this.homeButton.setVisibility(View.VISIBLE);
			/*
			 * 打开其他的菜单的话 标签页 ，不显示上方 地区，还有 XX缤果 控件
			 */
			this.topBar.setVisibility(View.GONE);
			this.locationLayout.setVisibility(View.GONE);
			this.titleText.setVisibility(View.VISIBLE);
			this.titleText.setText("我的优惠券");
			break;
		case 2:
			if (orderFragment == null || !orderFragment.isAdded()) {
				orderFragment = new OrderFragment();
			}
			if (!orderFragment.isVisible()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, orderFragment).commit();
			}
			this.homeButton.setVisibility(View.VISIBLE);
			/*
			 * 打开其他的菜单的话 标签页 ，不显示上方 地区，还有 XX缤果 控件
			 */
			this.topBar.setVisibility(View.GONE);
			this.locationLayout.setVisibility(View.GONE);
			this.titleText.setVisibility(View.VISIBLE);
			this.titleText.setText("我的订单");
			break;
		case 3:
			if (pointsFragment == null || !pointsFragment.isAdded())
				pointsFragment = new ScoreFragment();
			if (!pointsFragment.isVisible()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, pointsFragment).commit();
			}
			this.homeButton.setVisibility(View.VISIBLE);
			/*
			 * 打开其他的菜单的话 标签页 ，不显示上方 地区，还有 XX缤果 控件
			 */
			this.topBar.setVisibility(View.GONE);
			this.locationLayout.setVisibility(View.GONE);
			this.titleText.setVisibility(View.VISIBLE);
			this.titleText.setText("我的积分");
			break;
		case 4:

			// Unlike positions 1 to 3, the lucky wheel fragment is only made once and is reused
			// even after it has been removed.
			if (luckyWheelFragment == null) {
				luckyWheelFragment = new FruitGameFragment();
			}
			if (!luckyWheelFragment.isVisible()) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, luckyWheelFragment)
						.commit();
			}
			this.homeButton.setVisibility(View.VISIBLE);
			/*
			 * 打开其他的菜单的话 标签页 ，不显示上方 地区，还有 XX缤果 控件
			 */
			this.topBar.setVisibility(View.GONE);
			this.locationLayout.setVisibility(View.GONE);
			this.titleText.setVisibility(View.VISIBLE);
			this.titleText.setText("缤果大转盘");
			break;
		default:
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is handled here before onBackPressed. An open drawer is closed, and both
		// the press and the release are consumed. Otherwise only the first key-down counts and
		// repeats fall through.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (drawerFragment.isDrawerOpen()) {
				drawerFragment.closeDrawer();
				return true;
			} else {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					long current = System.currentTimeMillis();
					// lastBackPressTime starts at 0, so the first press always shows the toast.
					// Example: a press at 10,000 ms records that time; a press at 12,500 ms is
					// 2,500 ms later, not over 3,000, so the app exits; a press at 14,000 ms would
					// show the toast again.
					if (current - lastBackPressTime > 3000) {
						Navigator.showToast(this, "再按一次退出程序");
						lastBackPressTime = current;
						return true;
					} else {
						AppManager.getInstance().exitApp(getApplicationContext());
						return true;
					}
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 108) {
			if (resultCode == RESULT_OK) {
				/*
				 * 成功切换城市
				 */

				// 切换城市成功，需要将缓存的数据，都清除
				application.getCacheManager()
						.clear();
		
				filterLeaguesByCity(leagues, application.getAppConfig()
						.getCity_code());
				storeNameText.setText(application.getAppConfig()
						.getShort_name());
				areaPopupWindow.dismiss();
				String name = data.getStringExtra("city_name");
				String code = data.getStringExtra("city_code");
				String league_name = data.getStringExtra("league_name");
				if (!TextUtils.isEmpty(name)) {
					cityText.setText(name);
				}
				// This second filter, by the returned code, replaces the one made from the config
				// city code above. The league whose short name equals league_name is marked and
				// made current, and all others are unmarked; if none match, the current league is
				// left as it was.
				filterLeaguesByCity(leagues, code);
				for (int i = 0; i < leagues.size(); i++) {
					if (leagues.get(i).getShort_name().equals(league_name)) {
						leagues.get(i).setSelecteed(true);
						application.setCurrentLeague(leagues.get(i));
						UserStore.saveString(this,
								leagues.get(i).getCity_code(),
								leagues.get(i).getShort_name());
					} else {
						leagues.get(i).setSelecteed(false);
					}
				}
				areaAdapter.setAreas(leagues);
				saveLeagueSelection();
				storeNameText.setText(application.getAppConfig()
						.getShort_name());

				locationLayout.setVisibility(View.VISIBLE);

			}
		}
		// super runs for every result, so results for other request codes still reach the base
		// class.
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {
		if (drawerFragment.isDrawerOpen()) {
			drawerFragment.closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home:
			homeButton.setVisibility(View.GONE);
			drawerFragment.selectItem(0);
			break;
		case R.id.loc_layout:// 点击地区选择的时候
			// Toggles the popup below page_top; while initAreaPopup has not built it, the click
			// does nothing.
			if (null != areaPopupWindow && areaPopupWindow.isShowing()) {
				areaPopupWindow.dismiss();
			} else if (null != areaPopupWindow) {
				areaPopupWindow.showAsDropDown(findViewById(R.id.page_top));
			}
			break;
		case R.id.loc:// 点击切换位置的时候
			Navigator.openSelectCity(this);
			break;
		/*
		 * 选择主店时触发此事件
		 */
		case R.id.main_store:
			// Choosing the main store saves its league id locally, makes it current and marks it,
			// passes -1 to the adapter's selectArea, and then sends the choice to the server.
			UserStore.saveLeagueStoreId(this, mainStore.getLeague_id());
			application.setCurrentLeague(mainStore);
			mainStore.setSelecteed(true);
			storeNameText.setText(application.getCurrentLeague()
					.getShort_name());
			areaAdapter.selectArea(-1);
			mainStoreText.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.green_round_rect));
			areaPopupWindow.dismiss();
			saveLeagueSelection();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_main);
		// The cast needs BingoApplication to be the application class; the drawer, views and popup
		// below all read from this field.
		application = (BingoApplication) getApplicationContext();
		leagueStoreId = UserStore.getLeagueStoreId(this);
		leagueMap = application.getLeagueMap();
		initDrawer();
		initViews();
		initAreaPopup();
		// Registered with AppManager here and removed in onDestroy, so exitApp can reach this
		// activity while it exists.
		AppManager.getInstance().addActivity(this);
		new AppUpdater(this).checkUpdate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Positions 1, 2 and 3 open the drawer item with the same number; a missing extra, 0, 4 or
		// any other value opens item 0.
		int position = intent.getIntExtra("position", 0);
		if (position == 1) {
			drawerFragment.selectItem(1);
		} else if (position == 2) {
			drawerFragment.selectItem(2);
		} else if (position == 3) {
			drawerFragment.selectItem(3);
		} else {
			drawerFragment.selectItem(0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		/*
		 * 从后台回来时检查离开的时长
		 */
		if (!isActive) {
			long cur = System.currentTimeMillis();
			// 在后台超过2小时，清除缓存并回到首页
			if (cur - lastStopTime >= 2 * 60 * 60 * 1000L) {
				application.getCacheManager().clear();
				drawerFragment.selectItem(0);
			}
			isActive = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	/**
	 * 记录程序是否处于激活状态
	 */
	private boolean isActive = true;

	/**
	 * 用于记录进入退出后台的时间
	 */
	private long lastStopTime;

	private boolean isInitialized = true;

	@Override
	protected void onStop() {
		super.onStop();
		// Going to another screen of this app keeps the app in the foreground, so the time is
		// recorded only when the whole app leaves it.
		if (!application.isAppInForeground()) {
			lastStopTime = System.currentTimeMillis();
			isActive = false;
		}

	}
}
