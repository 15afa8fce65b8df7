package com.evberix.mobile.user.widget;

/**
 * 编辑状态变化回调
 * 
 */
public interface EditStateCallback {
	/**
	 * 编辑状态变化
	 * @param isEdit 是否可编辑
	 */
	public void onEditStateChanged(boolean isEdit , int keyboardHeight);

}
