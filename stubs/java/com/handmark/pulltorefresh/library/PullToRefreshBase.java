// Stand-in for Android-PullToRefresh's PullToRefreshBase: a header label over a refreshable view; pulling
// down from the top (or setRefreshing) calls the refresh listener, onRefreshComplete settles it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private final TextView header;
	private final T refreshableView;
	private final LoadingLayout loadingLayout = new LoadingLayout();
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
	}

	public final LoadingLayout getLoadingLayoutProxy() {
		return loadingLayout;
	}

	/** Starts a refresh as a pull does: shows the header and calls the listener at once. */
	public final void setRefreshing(boolean doScroll) {
		// The doScroll argument is ignored in this stub, whereas in Android-PullToRefresh a true
		// value first scrolls the header into view before the listener runs.
		if (refreshing) {
			return;
		}
		refreshing = true;
		header.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh(this);
		} else if (listener2 != null) {
			listener2.onPullDownToRefresh(this);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	private boolean pulledDown(MotionEvent event, float distance) {
		return !refreshing && !refreshableView.canScrollVertically(-1) && event.getY() - downY > distance;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		// taken as soon as a downward drag passes the touch slop, before the list inside claims it
		return event.getAction() == MotionEvent.ACTION_MOVE
				&& pulledDown(event, ViewConfiguration.get(getContext()).getScaledTouchSlop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& pulledDown(event, 50 * getResources().getDisplayMetrics().density)) {
			setRefreshing(true);
		}
		return true;
	}

	public final class LoadingLayout {
		public void setRefreshingLabel(CharSequence label) {
			header.setText(label);
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		/**
		 * Nothing in this stub ever calls onPullUpToRefresh, because it has no pull from the end,
		 * which the library offers through its modes.
		 */
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}
}
