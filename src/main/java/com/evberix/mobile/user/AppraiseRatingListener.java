/*
 * Stores a rating bar change in the activity. The field is chosen by which visible row's view is
 * the bar that changed: the speed bar sets deliveryRating and the service bar sets starRating.
 */
package com.evberix.mobile.user;

import android.widget.RatingBar;

/**
 * 点击星星
 */
final class AppraiseRatingListener implements RatingBar.OnRatingBarChangeListener {

    final AppraiseActivity activity;

    AppraiseRatingListener(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        for (int i = activity.listView.getFirstVisiblePosition(); i <= activity.listView.getLastVisiblePosition(); i++) {

            if (ratingBar == activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition())
                    .findViewById(R.id.speed)) {
                // The cast truncates, so a rating of 3.5 is stored as 3.
                activity.deliveryRating = (int) rating;
            }

            if (ratingBar == activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition())
                    .findViewById(R.id.service)) {
                activity.starRating = (int) rating;
            }
        }
    }

}
