/*
 * Popup window that shows delivery days as groups, with their time slots as children, in an
 * ExpandableListView. initView wires three listeners that read this popup's package-private
 * contentView, adapter and callback fields. Cancel dismisses the popup, a child tap selects a
 * slot, and a touch released above the panel dismisses. The adapter is created lazily by
 * setDeliverDays, so getAdapter returns null until that first call.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.adapter.DatePickerAdapter;
import com.evberix.mobile.user.bean.DeliverySchedule;

import java.util.List;

public class DatePickerPopup extends PopupWindow {
	private Context context;
	View contentView;
	private TextView cancelView;
    private ExpandableListView listView;
    DatePickerAdapter adapter;
    DeliverTimeSelectCallback callback;

	public DatePickerPopup(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.date_picker_popwindow, null);
        cancelView = (TextView) contentView.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new DatePickerCancelListener(this));

		listView = (ExpandableListView) contentView.findViewById(R.id.date_picker);
		listView.setOnChildClickListener(new DatePickerChildClickListener(this));

		// 设置View
		this.setContentView(contentView);
		// 设置弹出窗口的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗口的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗口可获得焦点
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 设置背景透明
		ColorDrawable cd = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(cd);
        this.update();

		contentView.setOnTouchListener(new DatePickerTouchListener(this));
	}

	public DatePickerAdapter getAdapter() {
		return adapter;
	}

	public void setCallback(DeliverTimeSelectCallback callback) {
		this.callback = callback;
	}

	/**
	 * The first call creates the adapter and attaches it to the list; later calls only hand the
	 * new days to that same adapter.
	 */
	public void setDeliverDays(List<DeliverySchedule> days) {
        if(adapter == null){
            adapter = new DatePickerAdapter(context);
            adapter.setDays(days);
            listView.setAdapter(adapter);
        }else{
            adapter.setDays(days);
        }
		// getCount counts visible rows, so with no days nothing is expanded; otherwise the first
		// day opens.
		if(listView.getCount() > 0) {
			listView.expandGroup(0);
		}
	}

}
