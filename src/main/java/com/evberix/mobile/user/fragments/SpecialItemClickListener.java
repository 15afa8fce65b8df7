package com.evberix.mobile.user.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.evberix.mobile.user.support.Navigator;

final class SpecialItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeFragment owner;

  SpecialItemClickListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Uses the same -2 offset as RobButtonListener. Opens the product detail with source "special"
    // and passes that product's is_allow_buy.
    Navigator.openFruitDetail(this.owner.getActivity(), this.owner.specialProductAdapter.getProducts().get(paramInt - 2).getId(), "special", 0, false, this.owner.specialProductAdapter.getProducts().get(paramInt - 2).getIs_allow_buy());
  }
}
