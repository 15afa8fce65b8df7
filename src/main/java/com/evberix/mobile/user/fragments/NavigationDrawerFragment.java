/*
 * Builds the side navigation drawer: a header with the user's avatar and nickname, a settings
 * entry, and a single-choice menu list whose rows pair titles from R.array.menu_list with fixed
 * icons. A row click goes through NavigationItemClickListener to selectItem. selectItem highlights
 * the row, closes the drawer and reports the position through NavigationDrawerCallbacks. The
 * activity must implement that interface, and its layout must already contain the drawer layout
 * and drawer view, since they are looked up there. onResume reloads the header from the
 * application's config.
 */
package com.evberix.mobile.user.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberix.mobile.user.BingoApplication;
import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.MenuAdapter;
import com.evberix.mobile.user.bean.NavigationMenuItem;
import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.util.BlurUtils;
import com.evberix.mobile.user.widget.ScrollableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment implements
		View.OnClickListener {

	private NavigationDrawerCallbacks callbacks;
	/**
	 * Icons are matched to titles by index, so the title array must have no more than these five
	 * entries.
	 */
	private int[] menuIcons = { R.drawable.ic_bingo, R.drawable.ic_coupon,
			R.drawable.ic_order, R.drawable.ic_score, R.drawable.ic_lottery };
	private String[] menuTitles;
	private View drawerView;
	private DrawerLayout drawerLayout;
	private ListView menuList;
	public ScrollableImageView blurBackground;
	private ImageView avatarView;
	private TextView nicknameView;
	private int screenWidth;
	private BingoApplication app;
	private List<NavigationMenuItem> menuItems;
	private MenuAdapter menuAdapter;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions avatarOptions;
	private Bitmap blurBitmap;
	private RelativeLayout userSettingLayout;

	/**
	 * Scales the bitmap down to a quarter in each dimension, blurs it with BlurUtils.boxBlur,
	 * scales it back up by four and crops the strip from backGroundLeft to the screen's right
	 * edge. Integer division can trim edges: a width of 1081 becomes 270, then 1080. Nothing
	 * happens when backGroundLeft is at or past screenWidth. The upscaled bitmap must be at least
	 * screenWidth wide, or createBitmap throws.
	 */
	@SuppressLint("NewApi")
	private void applyBlur(Bitmap bitmap, ScrollableImageView scrollableImageView,
			int backGroundLeft) {
		if ((screenWidth - backGroundLeft) > 0) {
			Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap,
					bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
			Bitmap output = BlurUtils.boxBlur(newBitmap, 16, true);
			Bitmap scale = Bitmap.createScaledBitmap(output,
					output.getWidth() * 4, output.getHeight() * 4, true);
			Bitmap cropped = Bitmap.createBitmap(scale, backGroundLeft, 0,
					screenWidth - backGroundLeft, scale.getHeight());
			// setBackground exists only from API 16 (Jelly Bean), so older devices use
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				scrollableImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), cropped));
			} else {
				scrollableImageView.setBackground(new BitmapDrawable(getResources(), cropped));
			}
		}
	}

	/**
	 * Does nothing until onCreateView has set up the list. The row is highlighted and the drawer
	 * closed before the activity's callback runs.
	 */
	public void selectItem(int position) {
		if (menuList != null) {
			menuAdapter.selectItem(position);
			if (drawerLayout != null) {
				drawerLayout.closeDrawer(drawerView);
			}
			if (callbacks != null) {
				callbacks.onItemSelected(position);
			}
		}
	}

	public boolean isDrawerOpen() {
		// Reports false when no drawer layout was found in the activity.
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	public void closeDrawer() {
		if (isDrawerOpen()) {
			drawerLayout.closeDrawer(drawerView);
		}
	}

	public void openDrawer() {
		if (!isDrawerOpen()) {
			drawerLayout.openDrawer(drawerView);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A missing interface fails here at attach time with a readable message, rather than
			// later on the first selection.
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_setting_layout:
			Navigator.openPersonalSettings(getActivity());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 获得Application
		app = (BingoApplication)getActivity().getApplicationContext();

		// The default header image is shown while loading, for an empty avatar URL and on failure.
		// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
		avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.public_default_header)
				.showImageForEmptyUri(R.drawable.public_default_header)
				.showImageOnFail(R.drawable.public_default_header)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		View view = inflater.inflate(R.layout.fragment_navigation_drawer,
				container, false);
		userSettingLayout =  (RelativeLayout) view
				.findViewById(R.id.user_setting_layout);
		userSettingLayout.setOnClickListener(this);
		// Kept for applyBlur, which crops its background to this width.
		screenWidth = BlurUtils.getScreenWidth(getActivity());
		avatarView = (ImageView)view.findViewById(R.id.user_header);
		nicknameView = (TextView)view.findViewById(R.id.nickname);
		blurBackground = (ScrollableImageView) view
				.findViewById(R.id.blur_bg);
		menuList = (ListView) view.findViewById(R.id.menu_list);
		menuTitles = getResources().getStringArray(R.array.menu_list);
		menuItems = new ArrayList<NavigationMenuItem>();
		for (int i = 0; i < menuTitles.length; i++) {
			NavigationMenuItem menuItem = new NavigationMenuItem(menuTitles[i],
					menuIcons[i], false);
			menuItems.add(menuItem);
		}
		menuAdapter = new MenuAdapter(getActivity(), menuItems);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new NavigationItemClickListener(this));
		menuList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// These views are looked up in the activity, not the inflated view, so the activity layout
		// must contain them before this runs.
		drawerView = getActivity().findViewById(R.id.navigation_drawer);
		drawerLayout = (DrawerLayout) getActivity().findViewById(
				R.id.drawer_layout);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// With callbacks cleared, selectItem no longer reports to a detached activity.
		callbacks = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume, so changes to the config's nickname or avatar show when the user
		// returns.
		if(nicknameView != null && app !=null && app.getAppConfig()!= null){
			nicknameView.setText(app.getAppConfig().getNickname());
		}
		if(imageLoader != null && app != null && app.getAppConfig()!=null){
			imageLoader.displayImage(app.getAppConfig().getAvatar(), avatarView,
					avatarOptions);
		}
	}
}
