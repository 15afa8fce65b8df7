/*
 * RelativeLayout that consumes every touch that reaches its own onTouchEvent.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SettleRelativeLayout extends RelativeLayout {

	public SettleRelativeLayout(Context context) {
		super(context);
	}

	public SettleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SettleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 重写此方法，使下层view不响应该view触发的事件
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Children still get touches first, because this runs only for touches that no child took.
		// Returning true stops those touches from falling through to the views behind.
		return true;
	}
}
