/*
 * Handles a tap on a city row. It records the city code, picks the league for that city, returns
 * the city name, code and league name to the calling activity, and closes the selection screen.
 */
package com.evberix.mobile.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evberix.mobile.user.bean.LeagueInfo;
import com.evberix.mobile.user.support.UserStore;

class CitySelectListener implements AdapterView.OnItemClickListener {

    final SelectCityActivity activity;

    CitySelectListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int
            index, long id) {
        activity.selectedCityCode = activity.cityList.get(index).getCode();
        // UserStore caches a league short name under each city code; an empty value means no
        // league is cached for this city yet.
        if (TextUtils.isEmpty(UserStore.getString(activity, activity.selectedCityCode))) {
            // Takes the first configured league whose city code matches and caches its short name
            // for the next time. If none matches, leagueName keeps its previous value and the
            // current league is not changed.
            for (LeagueInfo leagueInfo : activity.appConfig.getLeague_config()
                    .getLeague_list()) {
                if (leagueInfo.getCity_code().equals(
                        activity.cityList.get(index).getCode())) {
                    activity.app.setCurrentLeague(leagueInfo);
                    UserStore.saveString(activity, leagueInfo.getCity_code(),
                            leagueInfo.getShort_name());
                    activity.leagueName = leagueInfo.getShort_name();
                    break;
                }
            }
        } else {
            activity.leagueName = UserStore.getString(activity,
                    activity.selectedCityCode);
            // A cached name missing from leagueMap leaves the current league unchanged, but that
            // name is still returned.
            LeagueInfo leagueInfo = activity.app.getLeagueMap().get(
                    activity.leagueName);
            if (leagueInfo != null) {
                activity.app.setCurrentLeague(leagueInfo);
            }
        }
        Intent intent = new Intent();
        // The display name comes from cityNames, which is looked up by code, not by the clicked
        // row.
        intent.putExtra("city_name", activity.cityNames.get(activity.selectedCityCode));
        intent.putExtra("city_code", activity.selectedCityCode);
        intent.putExtra("league_name", activity.leagueName);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
