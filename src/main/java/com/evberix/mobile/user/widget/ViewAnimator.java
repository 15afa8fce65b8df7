/*
 * Moves a view along one cubic Bezier curve from startLoc to endLoc over 1200 ms by animating its
 * translation. Construct it, optionally call addListener, then call start.
 */
package com.evberix.mobile.user.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

/**
 * View移动动画
 */
public class ViewAnimator {

	AnimatorProxy mButtonProxy;

	ObjectAnimator anim;

	public ViewAnimator(View view, int[] startLoc , int[] endLoc) {
		mButtonProxy = AnimatorProxy.wrap(view);
		// The control point sits a third of the way along in x, using integer division, and at the
		// midpoint in y lifted 400 pixels. Start (100,800) and end (400,200) give x 200 and y 100.
		float x = startLoc[0] + (endLoc[0] - startLoc[0]) / 3;
		float y = (float) (startLoc[1] + (endLoc[1] - startLoc[1]) * 0.5 - 400);
		// 初始化动画路线
		PathBuilder path = new PathBuilder();
		path.moveTo(0 , 0);
		path.cubicTo(x - startLoc[0] -1, y - startLoc[1] -1, x - startLoc[0],
				y - startLoc[1], endLoc[0] - startLoc[0], endLoc[1]
						- startLoc[1]);
		// The path is relative to startLoc because its values become translations. Each frame, the
		// animator passes a BezierPoint to setButtonLoc through the property name buttonLoc.
		anim = ObjectAnimator.ofObject(this, "buttonLoc",
				new BezierEvaluator(), path.getPoints().toArray());
		anim.setDuration(1200);
	}
	
	public void addListener(AnimatorListener listener) {
		anim.addListener(listener);
	}

	public void setButtonLoc(BezierPoint newLoc) {
		mButtonProxy.setTranslationX(newLoc.pointX);
		mButtonProxy.setTranslationY(newLoc.pointY);
	}

	public void start() {
		anim.start();
	}
	
}
