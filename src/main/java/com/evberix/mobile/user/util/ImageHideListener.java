/*
 * Listener on FlyAnimator.floatAnimator that hides the image once the reversed lift finishes and
 * clears the animating flag.
 */
package com.evberix.mobile.user.util;

import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;

final class ImageHideListener implements Animator.AnimatorListener {
    final ImageView imageView;

    ImageHideListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The forward lift ends while animating is false, so it is ignored; resetting the flag
        // afterward keeps the next forward run from hiding the image.
        if (FlyAnimator.animating) {
            System.out.println("动画线程：" + Thread.currentThread().getId());
            imageView.clearAnimation();
            imageView.setVisibility(View.INVISIBLE);
            imageView.clearAnimation();
            FlyAnimator.animating = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
