/*
 * onMeasure stores the latest width and height specs, and onSizeChanged reuses them to measure
 * again after reporting a keyboard change, with the covered height, to the listener. onLayout only
 * logs.
 */
package com.evberix.mobile.user.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.evberix.mobile.user.util.BlurUtils;

/**
 * Detects the soft keyboard showing or hiding from size changes and notifies the listener.
 */
public class LoginLayout extends LinearLayout {

    private static final String TAG = "LoginLayout";

    /**
     * A height change in pixels of 48 or less is not taken as the keyboard showing.
     */
    private static final int KEYBOARD_THRESHOLD = 48;

    private int lastHeight;
    private int widthSpec;
    private int heightSpec;
    int screenHeight;

    private EditStateCallback keyboardListener;

    public LoginLayout(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the one-argument
     * constructor leaves screenHeight at 0.
     */
    public LoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取Screen的完整高度
        screenHeight =  BlurUtils.getScreenHeight((Activity)context);
        Log.i(TAG, screenHeight + "");
    }

    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
        Log.i(TAG, "onLayout : " + changed);
        Log.i(TAG, "onLayout : l," + l);
        Log.i(TAG, "onLayout : t," + t);
        Log.i(TAG, "onLayout : r," + r);
        Log.i(TAG, "onLayout : b," + b);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.widthSpec = widthMeasureSpec;
        this.heightSpec = heightMeasureSpec;
        Log.i(TAG, "width : " + widthMeasureSpec);
        Log.i(TAG, "height : " + heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i(TAG, "onSizeChange");
        Log.i(TAG, "w : " + w);
        Log.i(TAG, "h : " + h);
        Log.i(TAG, "oldw : " + oldw);
        Log.i(TAG, "oldh : " + oldh);
        Log.i(TAG, "getWidth() : " + getWidth());
        Log.i(TAG, "getHeight() : " + getHeight());
        // judged soft keyboard appear/hide
        if(null != keyboardListener) {
            // A shrink of more than 48 px counts as the keyboard opening: oldh 1800 and h 1000
            // report screenHeight - 1000. The added height goes into the size bits of the stored
            // spec, because MeasureSpec keeps its mode in the top two bits.
            if(oldh > h +KEYBOARD_THRESHOLD) {
                keyboardListener.onEditStateChanged(true, this.screenHeight - h);
                // change the view height of measured
                measure(widthSpec,
                        heightSpec + Math.abs(h - oldh));
            } else if (oldh < h + KEYBOARD_THRESHOLD){
                // Any growth, or a shrink under 48 px, reports hidden, including the first size
                // pass where oldh is 0; a shrink of exactly 48 matches neither branch.
                keyboardListener.onEditStateChanged(false, 0);
                measure(widthSpec, heightSpec);
            }

        }
    }

    public void setListener(EditStateCallback keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

}
