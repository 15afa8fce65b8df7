/*
 * Handles the reply to a notify request from HomeFragment. A failure re-enables wholeLayout and
 * shows a network toast. Success with status "1" sets the given ImageView to ic_wait, re-enables
 * the layout, confirms with a toast and restarts both product lists. Any other status leaves
 * wholeLayout as it was.
 */
package com.evberix.mobile.user.fragments;

import android.widget.ImageView;

import com.evberix.mobile.user.R;
import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.StatusResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

final class NotifyRequestCallback
        implements ResponseCallback {
    final HomeFragment owner;
    private ImageView imageView;

    public NotifyRequestCallback(HomeFragment homeFragment, ImageView imageView) {
        owner = homeFragment;
        this.imageView = imageView;
    }

    public void onFailure(Header[] headers, ErrorResponse error) {
        Navigator.setEnabledRecursive(this.owner.wholeLayout, true);
        Navigator.showToast(this.owner.getActivity(), "请检查您的网络连接是否正常");
    }

    public void onSuccess(Header[] headers, Object result) {
        if (((StatusResponse) result).getStatus().equals("1")) {
            imageView.setImageResource(R.drawable.ic_wait);
            Navigator.setEnabledRecursive(this.owner.wholeLayout, true);
            Navigator.showToast(this.owner.getActivity(), "我们会尽快通知您的");
            // Each adapter is marked non-empty before setRefreshing(false) starts its list's
            // refresh again.
            owner.productAdapter.setEmpty(false);
            owner.productList.setRefreshing(false);
            owner.giftBoxAdapter.setEmpty(false);
            owner.giftBoxList.setRefreshing(false);
        }
    }
}
