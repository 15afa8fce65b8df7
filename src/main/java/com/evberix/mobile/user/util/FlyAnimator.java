/*
 * Coordinates a fly-to-target effect through shared static state. The first call in a batch lifts
 * imageView by OFFSET pixels. Each call starts a ViewAnimator that moves a circle view from
 * position to location and records it in animators. FlyEndListener removes each finished circle.
 * When the last one finishes, it reverses the lift and sets animating. ImageHideListener then
 * hides the image when that reversed run ends.
 */
package com.evberix.mobile.user.util;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberix.mobile.user.widget.CircleImageView;
import com.evberix.mobile.user.widget.ViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class FlyAnimator {

    public static final int OFFSET = 100;
    //图片动画
    public static ObjectAnimator floatAnimator;
    //结束位置坐标
    public static int[] location = new int[2];
    //添加动画列表
    public static List<ViewAnimator> animators = new ArrayList<>();
    /**
     * Set only while the reversed lift is running, so the end of the forward lift does not hide
     * the image.
     */
    public static boolean animating = false;

    public static void fly(RelativeLayout layout, ImageView imageView, final CircleImageView view, int[] position) {

        // A new lift starts only when no circles are in flight; a second call while one is still
        // flying reuses the running lift, translating from 0 to -100.
        if (floatAnimator == null || animators.size() <= 0) {
            float startY = 0;
            float endY = FlyAnimator.OFFSET * -1;
            //图片向上移动
            floatAnimator = ObjectAnimator.ofFloat(imageView, "translationY", startY, endY);
            floatAnimator.start();
        }

        //添加圆圈图片移动动画
        ViewAnimator animator = new ViewAnimator(view, position, location);
        animator.start();
        animator.addListener(new FlyEndListener(layout, view, animator));
        animators.add(animator);

        //反向动画结束后隐藏图片
        floatAnimator.removeAllListeners();
        floatAnimator.addListener(new ImageHideListener(imageView));
    }
}
