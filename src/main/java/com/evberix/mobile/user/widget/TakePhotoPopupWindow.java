/*
 * Inflates take_photo_window as a focusable, full-width popup with a translucent dark background.
 * The cancel button and touches above the panel both dismiss it through small listener classes
 * that hold this window. contentView is package-visible because OutsideTouchListener reads it to
 * find the panel's top edge. Callers supply the take and pick actions through
 * setPhotoClickListener.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evberix.mobile.user.R;

public class TakePhotoPopupWindow extends PopupWindow {

	private Button takePhotoButton;
	private Button pickPhotoButton;
	private Button cancelButton;
	View contentView;

	public TakePhotoPopupWindow(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Each call inflates a fresh view and replaces the button fields, so listeners set earlier
	 * through setPhotoClickListener would be lost; the constructor calls it once.
	 */
	private void initViews(Context context) {
		contentView = LayoutInflater.from(context).inflate(
				R.layout.take_photo_window, null);
		takePhotoButton = (Button) contentView.findViewById(R.id.take_photo_btn);
		pickPhotoButton = (Button) contentView.findViewById(R.id.pick_photo_btn);
		cancelButton =  (Button) contentView.findViewById(R.id.cancel_btn);
		
		cancelButton.setOnClickListener(new DismissClickListener(this));

		// 设置TakePhotoPopupWindow的View
		this.setContentView(contentView);
		// 设置TakePhotoPopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置TakePhotoPopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置TakePhotoPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置背景
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new OutsideTouchListener(this));
	}
	
	/**
	 * One listener serves both buttons, so it must tell them apart by view id (take_photo_btn or
	 * pick_photo_btn); calling this again replaces the listener on both.
	 */
	public void setPhotoClickListener(View.OnClickListener listener){
		takePhotoButton.setOnClickListener(listener);
		pickPhotoButton.setOnClickListener(listener);
	}
	
}
