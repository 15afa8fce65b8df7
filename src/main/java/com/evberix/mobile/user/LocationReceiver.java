/*
 * Takes a location fix and matches its city name against the configured cities. A match stores
 * that city's code and makes the located-city label clickable; otherwise the label says the city
 * is not yet opened.
 */
package com.evberix.mobile.user;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.bean.City;

final class LocationReceiver implements BDLocationListener {

    final SelectCityActivity activity;
    LocationReceiver(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Only these two location type codes are accepted; any other result leaves the screen
        // unchanged.
        if (location.getLocType() == 61 || location.getLocType() == 161) {
            // locatedCity is compared with city names and is shown as the label text.
            activity.locatedCity = location.getCity();
            // The first city whose name equals the located name wins. If none matches,
            // selectedCityCode keeps whatever it held before.
            for (City city : activity.appConfig.getCity_config()) {
                if (city.getName().equals(activity.locatedCity)) {
                    activity.selectedCityCode = city.getCode();
                    break;
                }
            }
            // The label becomes clickable only when a city code is present.
            if (!TextUtils.isEmpty(activity.selectedCityCode)) {
                activity.cityNameView.setText(activity.locatedCity);
                activity.cityNameView.setClickable(true);
            } else {
                activity.cityNameView
                        .setText("定位城市尚未开通("
                                + activity.locatedCity
                                + ")");
            }
        }
    }

}
