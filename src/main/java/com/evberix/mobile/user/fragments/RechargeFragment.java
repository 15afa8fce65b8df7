/*
 * Only inflates fragment_recharge and returns it, binding no views, listeners or requests.
 */
package com.evberix.mobile.user.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evberix.mobile.user.R;

public class RechargeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recharge, null);
		return view;
	}
}
