/*
 * Routes clicks on a row's praise or complaint view in the appraisal list. It scans the visible
 * rows to find the one that contains the clicked view, and turns that list index into a product
 * index. It then either starts a praise or cancel-praise request through the activity, or opens
 * the complaint screen for the order and deliveryman.
 */
package com.evberix.mobile.user;

import android.view.View;
import android.widget.ImageView;

import com.evberix.mobile.user.support.Navigator;

/**
 * 点赞或者投诉的点击事件
 */
final class AppraiseItemClickListener implements View.OnClickListener {

    final AppraiseActivity activity;

    AppraiseItemClickListener(AppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Child views are indexed from the first visible row, so list index i maps to child i
        // minus getFirstVisiblePosition().
        for (int i = activity.listView.getFirstVisiblePosition(); i <= activity.listView.getLastVisiblePosition(); i++) {

            if (v == activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition())
                    .findViewById(R.id.praise)) {
                ImageView praiseImage = (ImageView) activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition())
                        .findViewById(R.id.praise);
                int position;
                // Rows ahead of the products shift the index by one, or by two when a deliveryman
                // is present: list index 3 gives product 2 without a deliveryman and product 1
                // with one.
                if (activity.appraiseInfo.getDeliveryman() == null) {
                    position = i - 1;
                } else {
                    position = i - 2;
                }

                // The layout stays disabled until the praise or cancel callback re-enables it.
                // Each product keeps its own praise flag, which changes only when the server
                // accepts the request.
                Navigator.setEnabledRecursive(activity.getWholeLayout(), false);
                if (activity.appraiseInfo.getProduct().get(position).getIs_praise() == 0) {
                    activity.praiseItem(praiseImage, position);
                } else {
                    activity.cancelPraise(praiseImage, position);
                }
            }

            if (v == activity.listView.getChildAt(i - activity.listView.getFirstVisiblePosition())
                    .findViewById(R.id.complain)) {
                Navigator.openComplaint(activity, activity.appraiseInfo.getOrder().getOrder_id(), activity.appraiseInfo.getDeliveryman().getId());
            }
        }
    }

}
