package com.evberix.mobile.user;

import com.evberix.mobile.user.bean.DeliveryAddress;
import com.evberix.mobile.user.bean.DeliveryAddress2;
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
		if (((StatusResponse) result).getStatus().equals("1")) {
			DeliveryAddressListResponse listResponse = (DeliveryAddressListResponse) result;
			if (listResponse.getData() != null) {
				List<DeliveryAddress2> addresses_2 = listResponse
						.getData();
				for (int i = 0; i < addresses_2.size(); i++) {
					DeliveryAddress2 address_2 = addresses_2.get(i);
					DeliveryAddress address_1 = new DeliveryAddress();
					address_1.setArea_name(address_2.getArea_name());
					address_1.setContacts(address_2.getUser_name());
					address_1.setPhone(address_2.getUser_tel());
					address_1.setStreet(address_2.getAddress());
					address_1.setLabel(address_2.getTag());
					address_1.setFee(Float.parseFloat(address_2.getFee()));
					address_1.setFee_fee(Float.parseFloat(address_2.getFee_free()));
					address_1.setDefaultValue(Integer
											  .parseInt(address_2.getIs_default()));
					address_1.setDelivery_area_id(address_2
												  .getDelivery_area_id());
					address_1.setAddress_id(address_2.getId());
					address_1.setLeague_id(addressSyncCallback.mainActivity.application
										   .getCurrentLeague().getLeague_id());
					address_1.save();
				}
			}
		}
	}

}
