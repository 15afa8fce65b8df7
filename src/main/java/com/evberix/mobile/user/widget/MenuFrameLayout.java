/*
 * A FrameLayout that ends every touch sequence at itself instead of letting it fall through to
 * views behind it.
 */
package com.evberix.mobile.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MenuFrameLayout extends FrameLayout {
    public MenuFrameLayout(Context context) {
        super(context);
    }

    public MenuFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Consumes all touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Children still see events first; only the ones they leave unhandled reach here.
        return true;
    }
}
