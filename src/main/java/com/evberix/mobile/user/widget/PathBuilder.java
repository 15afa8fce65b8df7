/*
 * Records a path as an ordered list of BezierPoint values, one for each moveTo, lineTo or cubicTo
 * call. getPoints returns that same list, which ViewAnimator turns into animation keyframes.
 */
package com.evberix.mobile.user.widget;

import java.util.ArrayList;
import java.util.Collection;

public class PathBuilder {

	ArrayList<BezierPoint> points = new ArrayList<BezierPoint>();

	public Collection<BezierPoint> getPoints() {
		return points;
	}

	public void moveTo(float x, float y) {
		points.add(BezierPoint.moveTo(x, y));
	}

	public void cubicTo(float control1X, float control1Y, float control2X,
			float control2Y, float endX, float endY) {
		points.add(BezierPoint.cubicTo(control1X, control1Y, control2X,
				control2Y, endX, endY));
	}

	public void lineTo(float endX, float endY) {
		points.add(BezierPoint.lineTo(endX, endY));
	}

}
