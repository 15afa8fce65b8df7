/*
 * Turns the server's delivery address list into local DeliveryAddress records, saving one per
 * server entry. Each record is tagged with the current league id. MainAddressSyncCallback creates
 * this callback, and the main activity is reached through it.
 */
package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.ServerAddress;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.DeliveryAddressListResponse;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import java.util.List;

import org.apache.http.Header;

class MainAddressListCallback implements ResponseCallback {

	final MainAddressSyncCallback addressSyncCallback;

	MainAddressListCallback(final MainAddressSyncCallback addressSyncCallback) {
		this.addressSyncCallback = addressSyncCallback;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse error) {
		Navigator.showToast(addressSyncCallback.mainActivity, "获取地址列表失败");
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		// Only status "1" is processed. Any other status saves nothing, leaving the table as the
		// sync callback's delete left it.
		if (((StatusResponse) result).getStatus().equals("1")) {
			DeliveryAddressListResponse listResponse = (DeliveryAddressListResponse) result;
			if (listResponse.getData() != null) {
				List<ServerAddress> serverAddresses = listResponse
						.getData();
				for (int i = 0; i < serverAddresses.size(); i++) {
					ServerAddress serverAddress = serverAddresses.get(i);
					DeliveryAddress address = new DeliveryAddress();
					address.setArea_name(serverAddress.getArea_name());
					address.setContacts(serverAddress.getUser_name());
					address.setPhone(serverAddress.getUser_tel());
					address.setStreet(serverAddress.getAddress());
					address.setLabel(serverAddress.getTag());
					// Fees arrive as strings. A value that Float.parseFloat cannot read throws
					// NumberFormatException, which ends the loop with only the earlier entries
					// saved. The same applies to is_default and Integer.parseInt.
					address.setFee(Float.parseFloat(serverAddress.getFee()));
					address.setFee_fee(Float.parseFloat(serverAddress.getFee_free()));
					address.setDefaultValue(Integer
											  .parseInt(serverAddress.getIs_default()));
					address.setDelivery_area_id(serverAddress
												  .getDelivery_area_id());
					address.setAddress_id(serverAddress.getId());
					// The league id comes from the current league, not from the app config the
					// sync callback uses when deleting rows.
					address.setLeague_id(addressSyncCallback.mainActivity.application
										   .getCurrentLeague().getLeague_id());
					address.save();
				}
			}
		}
	}

}
