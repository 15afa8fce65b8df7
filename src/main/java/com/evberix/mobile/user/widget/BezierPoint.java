/*
 * Describes one point of an animated path: a move, a straight line or a cubic curve ending at
 * (pointX, pointY). Callers build instances only through the static moveTo, lineTo and cubicTo
 * factories, each of which picks a private constructor. BezierEvaluator reads the package-private
 * fields to interpolate from the previous point to this one.
 */
package com.evberix.mobile.user.widget;

/**
 * 
 * @Description: 贝塞尔曲线
 */
public class BezierPoint {
    /**
     * The type decides how BezierEvaluator reaches this point: a line interpolates straight to it,
     * a cubic bends through the two control points, and a move lands on it at any fraction.
     */
    public static final int TYPE_MOVE = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_CUBIC = 2;
    
    int type;
    /**
     * Control points stay 0 for move and line points; the evaluator reads them only for
     * TYPE_CUBIC.
     */
    float control1X;
    float control1Y;
    float control2X;
    float control2Y;
    float pointX;
    float pointY;

    private BezierPoint(float control1X, float control1Y, float control2X, float control2Y, float endX, float endY) {
        this.control1X = control1X;
        this.control1Y = control1Y;
        this.control2X = control2X;
        this.control2Y = control2Y;
        this.pointX = endX;
        this.pointY = endY;
        this.type = TYPE_CUBIC;
    }

    private BezierPoint(int type, float endX, float endY) {
        this.type = type;
        this.pointX = endX;
        this.pointY = endY;
    }

    public static BezierPoint lineTo(float endX, float endY) {
        return new BezierPoint(TYPE_LINE, endX, endY);
    }

    public static BezierPoint cubicTo(float control1X, float control1Y,
                                         float control2X, float control2Y, float endX, float endY) {
        return new BezierPoint(control1X, control1Y, control2X, control2Y, endX, endY);
    }

    public static BezierPoint moveTo(float endX, float endY) {
        return new BezierPoint(TYPE_MOVE, endX, endY);
    }
}
