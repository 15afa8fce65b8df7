/*
 * Opens the detail screen for a tapped special product in HomeFragment in "special" mode, passing
 * its id, 0, false and its is_allow_buy value. Positions are offset by two, so position 2 maps to
 * products.get(0).
 */
package com.evberix.mobile.user.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.evberix.mobile.user.support.Navigator;

final class SpecialItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeFragment owner;

  SpecialItemClickListener(HomeFragment homeFragment)
  {
    this.owner = homeFragment;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Navigator.openFruitDetail(this.owner.getActivity(), this.owner.specialProductAdapter.getProducts().get(position - 2).getId(), "special", 0, false, this.owner.specialProductAdapter.getProducts().get(position - 2).getIs_allow_buy());
  }
}
