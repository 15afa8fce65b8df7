package com.evberix.mobile.user.widget;

/**
 * 地址选中回调接口
 * 
 */
public interface AddressSelectCallback {
	/**
	 * 地址选中回调
	 */
	public void onAddressSelected(String address , String id);

}
