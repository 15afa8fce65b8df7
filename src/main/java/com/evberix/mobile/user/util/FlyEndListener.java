/*
 * End listener for one flying circle: it removes the circle from layout and from
 * FlyAnimator.animators, and the last circle to land triggers the return of the lifted image.
 */
package com.evberix.mobile.user.util;

import android.widget.RelativeLayout;

import com.evberix.mobile.user.widget.CircleImageView;
import com.evberix.mobile.user.widget.ViewAnimator;
import com.nineoldandroids.animation.Animator;

final class FlyEndListener implements Animator.AnimatorListener {
    final RelativeLayout layout;
    final CircleImageView view;
    final ViewAnimator animator;

    FlyEndListener(RelativeLayout layout, CircleImageView view, ViewAnimator animator) {
        this.layout = layout;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.removeView(view);
        FlyAnimator.animators.remove(animator);
        // When the list is empty, this was the last circle in flight; reversing brings the image
        // back down, and animating tells ImageHideListener to hide it when that run ends.
        if (FlyAnimator.animators.size() <= 0) {
            FlyAnimator.floatAnimator.reverse();
            FlyAnimator.animating = true;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
