/*
 * Switches the app to the league picked from the area list. It clears the old league's cache and
 * persists and applies the new league. It then updates the header and list selection, clears the
 * main-store choice and closes the popup.
 */
package com.evberix.mobile.user;

import android.view.View;
import android.widget.AdapterView;

import com.evberix.mobile.user.support.UserStore;

class MainCityItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity mainActivity;

	MainCityItemClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cache is keyed by the app config's league id, which is read before the new current
		// league is set.
		mainActivity.application.getCacheManager().getOrCreate(mainActivity.application.getAppConfig()
													   .getLeague_id())
				.clear();
		UserStore.saveLeagueStoreId(mainActivity, mainActivity.leagues.get(position).getLeague_id());
		mainActivity.application.setCurrentLeague(mainActivity.leagues.get(position));

		// Stores the league's short name under its city code as the key.
		UserStore.saveString(mainActivity, mainActivity.leagues.get(position).getCity_code(),
							 mainActivity.leagues.get(position).getShort_name());
		mainActivity.areaAdapter.selectArea(position);
		mainActivity.storeNameText.setText(mainActivity.application.getCurrentLeague().getShort_name());
		// Picking a league turns off any main-store selection and greys its label.
		if (mainActivity.mainStore.isSelecteed()) {
			mainActivity.mainStore.setSelecteed(false);
			mainActivity.mainStoreText.setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.gray_round_rect));
		}
		mainActivity.areaPopupWindow.dismiss();
		mainActivity.saveLeagueSelection();
	}

}
