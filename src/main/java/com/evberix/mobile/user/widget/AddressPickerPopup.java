/*
 * Popup window that lists delivery areas. The constructor inflates the layout and wires a cancel
 * listener and a row listener, and both read this popup's package-private addresses, adapter and
 * callback fields. Rows exist only after setAddresses has run. setCallback may be left unset, in
 * which case a tap only updates the selection and closes the popup.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.AddressAdapter;
import com.evberix.mobile.user.bean.DeliveryArea;

import java.util.List;

public class AddressPickerPopup extends PopupWindow {

	private Context context;
	private View contentView;
	private TextView cancelView;
	private ListView listView;
	/**
	 * Shared with AddressItemClickListener, which flips each item's selected flag in place.
	 */
	List<DeliveryArea> addresses;
	AddressSelectCallback callback;
	AddressAdapter adapter;

	public AddressPickerPopup(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.address_picker_popwindow, null);
		cancelView = (TextView) contentView.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new AddressCancelListener(this));
		
		listView = (ListView) contentView.findViewById(R.id.address_list);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		
		// 设置View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 设置背景透明
		ColorDrawable cd = new ColorDrawable(0x000000);
		this.setBackgroundDrawable(cd);
		
		this.update();
	}
	
	public List<DeliveryArea> getAddresses() {
		return addresses;
	}

	public void setCallback(AddressSelectCallback callback) {
		this.callback = callback;
	}

	/**
	 * Each call builds a new AddressAdapter over the given list and replaces the ListView's
	 * adapter.
	 */
	public void setAddresses(List<DeliveryArea> addresses) {
		this.addresses = addresses;
		adapter =  new AddressAdapter(context, addresses);
		listView.setAdapter(adapter);
	}

}
