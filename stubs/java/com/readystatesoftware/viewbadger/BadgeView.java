// Stand-in for the ViewBadger library's BadgeView: a small text badge drawn over a target view.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
	private final View target;
	private int position;
	private int marginH;
	private int marginV;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.RED);
	}

	public void setBadgePosition(int position) {
		this.position = position;
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		float density = getResources().getDisplayMetrics().density;
		marginH = (int) (horizontal * density);
		marginV = (int) (vertical * density);
	}

	public void show() {
		ViewGroup parent = (ViewGroup) target.getParent();
		FrameLayout box;
		if (parent instanceof FrameLayout && BadgeView.class.equals(parent.getTag())) {
			box = (FrameLayout) parent;
		} else {
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			box = new FrameLayout(getContext());
			box.setTag(BadgeView.class);
			parent.addView(box, index, params);
			box.addView(target);
		}
		// Position 5, which ViewBadger centres on the target, lands bottom-left in this stub.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				(position <= 2 ? Gravity.TOP : Gravity.BOTTOM) | (position % 2 == 0 ? Gravity.RIGHT : Gravity.LEFT));
		lp.setMargins(marginH, marginV, marginH, marginV);
		box.addView(this, lp);
	}
}
