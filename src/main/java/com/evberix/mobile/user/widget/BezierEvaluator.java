package com.evberix.mobile.user.widget;

import com.nineoldandroids.animation.TypeEvaluator;

/**
 * 
 * Evaluates the animated point between two {@link BezierPoint}s.
 */
public class BezierEvaluator implements TypeEvaluator {
    /**
     *  If t = (distance between startpoint and current point)/(distance between startpoint and endpoint)
     *  That means t is a percentage value ,range is [0,1]
     *  Now if we already know the end point coordinate(endX,endY) and
     *  the animation percentage value t
     *  Then we can calculate current point coordinate through below formula
     *  currX = (1-t) * (1-t) * (1-t) * start.x + 3 * (1-t) * (1-t) * t * control1.x + 3 * (1-t) * t * t * control2.x + t * t * t * endX
     *  currY = (1-t) * (1-t) * (1-t) * start.y + 3 * (1-t) * (1-t) * t * control1.y + 3 * (1-t) * t * t * control2.y + t * t * t * endY
     *  Note (currX,currY) is current point
     */
    public BezierPoint interpolate(float t, BezierPoint lastPoint, BezierPoint point) {
    	  // Weights of the four points sum to 1 for any t; at t = 0.5 they are 0.125, 0.375,
    	  // 0.375, 0.125, so the curve starts at lastPoint and ends exactly on point.
    	  float currX;
          float currY;
         if (point.type == BezierPoint.TYPE_CUBIC) {
            currX = 
            		(1 - t) * (1 - t) * (1 - t) * lastPoint.pointX 
            		+ 3 * (1 - t) * (1 - t) * t * point.control1X 
            		+ 3 * (1 - t) * t * t * point.control2X 
            		+ t * t * t * point.pointX;
            currY = 
            		(1 - t) * (1 - t) * (1 - t) * lastPoint.pointY 
            		+ 3 * (1 - t) * (1 - t) * t * point.control1Y 
            		+ 3 * (1 - t) * t * t * point.control2Y 
            		+ t * t * t * point.pointY;
        } else if (point.type == BezierPoint.TYPE_LINE) {
            currX = lastPoint.pointX + (point.pointX - lastPoint.pointX) * t;
            currY = lastPoint.pointY + (point.pointY - lastPoint.pointY) * t;
        } else {
            currX = point.pointX;
            currY = point.pointY;
        }
        // The result is always a move point, so each frame allocates a new object.
        return BezierPoint.moveTo(currX, currY);
    }

	/**
	 * startValue is the previous point and endValue the target; both must be BezierPoint instances
	 * or the cast throws.
	 */
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		return interpolate(fraction, (BezierPoint)startValue, (BezierPoint)endValue);
	}
}
