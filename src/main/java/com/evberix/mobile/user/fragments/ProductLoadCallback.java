/*
 * Handles the special-activity config reply for HomeFragment. Success stores the data in
 * specialProductInfo and passes it to the special product adapter only while FREE_SWITCH is
 * non-zero. Both outcomes then reset the adapter and end the list refresh. A failure also toasts
 * the error's data.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ActivityConfigResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

final class ProductLoadCallback
  implements ResponseCallback
{
  final HomeFragment owner;

  ProductLoadCallback(HomeFragment homeFragment)
  {
    this.owner = homeFragment;
  }

  public void onFailure(Header[] headers, ErrorResponse error)
  {
    this.owner.specialProductAdapter.reset();
    this.owner.specialProductList.onRefreshComplete();
    Navigator.showToast(this.owner.getActivity(), error.getData());
  }

  public void onSuccess(Header[] headers, Object result)
  {
    ActivityConfigResponse response = (ActivityConfigResponse)result;
    // Stored before any check, so RobButtonListener later reads this value whether or not it is
    // null.
    this.owner.specialProductInfo = response.getData();
    // With null data the adapter's special info is cleared too, and loading still finishes
    // below.
    if (this.owner.specialProductInfo != null)
    {
      // Example: FREE_SWITCH 0 clears the adapter's activity info, while 1 or any other non-zero
      // value hands over the stored info.
      if (response.getData().getFREE_SWITCH() == 0) {
        this.owner.specialProductAdapter.setActivityInfo(null);
      } else {
        this.owner.specialProductAdapter.setActivityInfo(this.owner.specialProductInfo);
      }
    }
    else
    {
      this.owner.specialProductAdapter.setActivityInfo(null);
    }
    this.owner.specialProductAdapter.reset();
    this.owner.specialProductList.onRefreshComplete();
  }
}
