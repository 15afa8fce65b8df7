package com.evberix.mobile.user.widget;

import com.evberix.mobile.user.bean.DeliveryTimeSlot;

/**
 * 配送时间选中回调接口
 */
public interface DeliverTimeSelectCallback {
	/**
	 * 配送时间选中回调
	 */
	public void onDeliverTimeSelected(DeliveryTimeSlot time);

}
