/*
 * Handles the public-config request sent from HomeFragment.onCreateView. On success it stores the
 * comma-separated new-user product ids as a list on the fragment, and on failure it shows a
 * network-error toast.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.support.Navigator;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.NewUserShareResponse;
import com.evberix.mobile.user.net.ResponseCallback;

import java.util.Arrays;

import org.apache.http.Header;

//后台 新用户注册优惠列表
class ConfigCallback implements ResponseCallback {
    @Override
    public void onSuccess(Header[] headers, Object response) {
        NewUserShareResponse result = (NewUserShareResponse) response;
        if (result.getData() != null) {
            String ids = result.getData().getNew_user_share_product_id();
            System.out.println("ids : " + ids);

            // A string such as "3,7" becomes ["3", "7"]; handleProductAction only calls contains
            // on this fixed-size list, comparing it against product pids.
            homeFragment.newUserProductIds = Arrays.asList(ids.split(","));

        }
    }

    @Override
    public void onFailure(Header[] headers, ErrorResponse error) {
        Navigator.showToast(homeFragment.getActivity(), "网络错误");
    }

    final HomeFragment homeFragment;

    ConfigCallback(HomeFragment homefragment) {
        homeFragment = homefragment;
    }
}
