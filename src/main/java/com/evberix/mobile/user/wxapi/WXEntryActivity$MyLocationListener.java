package com.evberix.mobile.user.wxapi;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.support.Navigator;

final class WXEntryActivity$MyLocationListener implements BDLocationListener {

		final WXEntryActivity activity;

		WXEntryActivity$MyLocationListener(WXEntryActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			// 仅在定位成功时按位置获取联盟，否则让用户手动选择城市
			if (location.getLocType() == 61
					|| location.getLocType() == 161) {
				BingoRequests.updateLocation(activity,
						activity.app.getAppConfig(),
						location.getLatitude(), location.getLongitude(),
						"Api/league/get_user_auto_league", new WXEntryActivity$AutoLocleagueCallBack(
								activity));
			} else {
				Navigator.openSelectCity(activity);
				Navigator.showToast((Context) activity, "自动定位失败，请手动选择您所在的城市");
			}
		}
	}
