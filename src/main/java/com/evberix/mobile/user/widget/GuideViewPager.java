package com.evberix.mobile.user.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GuideViewPager extends ViewPager {

    /**
     * Scrolling is enabled until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    /**
     * Only stored and returned; it has no effect on paging in this class.
     */
    private boolean second = false;

    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float touchStartX;

    public boolean isSecond() {
        return second;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without scrolling the pager never takes a touch from its children to drag.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super marks the touch as handled, so the pager's own drag
        // handling is skipped.
        return !scrollable ? true : super.onTouchEvent(event);
    }

    /**
     * When false, touch events are consumed, none is taken from a child, and the pager does not
     * scroll.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

}
