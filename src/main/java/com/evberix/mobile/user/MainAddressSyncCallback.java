/*
 * After a successful sync request, it clears the stored addresses for the config's league and
 * fetches the fresh list through MainAddressListCallback. It then refreshes the home screen.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.net.BingoRequests;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class MainAddressSyncCallback implements ResponseCallback {

	final MainActivity mainActivity;

	MainAddressSyncCallback(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(mainActivity, error.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		// Deleting first means the records saved by the list callback replace the old rows instead
		// of sitting beside them.
		DataSupport.deleteAll(DeliveryAddress.class, "league_id = ?", mainActivity.application.getAppConfig().getLeague_id());
		BingoRequests.queryAddressList(mainActivity, mainActivity.application
				.getAppConfig(), "Api/Users/address_list", new MainAddressListCallback(this));
		// When there is no home fragment yet, it selects drawer item 0 instead of reloading.
		if (mainActivity.homeFragment == null) {
			mainActivity.drawerFragment.selectItem(0);
		} else {
			mainActivity.homeFragment.reload();
		}
	}
}
