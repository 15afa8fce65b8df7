/*
 * Handles the reply to a voucher-code check. A failure shows the server's message as a toast. A
 * success with data hands the voucher code, a display label and the amount back to the hosting
 * activity as an OK result, then closes that activity.
 */
package com.evberix.mobile.user.fragments;

import android.app.Activity;
import android.content.Intent;

import org.apache.http.Header;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.VoucherResponse;
import com.evberix.mobile.user.support.Navigator;

class ExchangeVoucherCallback implements ResponseCallback{
    final ExchangeVoucherFragment fragment;

	ExchangeVoucherCallback(ExchangeVoucherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		Navigator.showToast(fragment.getActivity(), errorResponse.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object response) {
		VoucherResponse voucherResponse = (VoucherResponse)response;
		// When the reply carries no data, nothing is returned and the activity stays open.
		if(voucherResponse.getData() != null){
			Intent result = new Intent();
			result.putExtra("voucher_code", voucherResponse.getData().getVoucher_id());
			result.putExtra("voucher_info", "减免" + voucherResponse.getData().getMoney() + "元（礼品券）");
			// The amount arrives as text, so "10" becomes 10.0f; parseFloat throws
			// NumberFormatException if the text is not numeric.
			result.putExtra("money", Float.parseFloat(voucherResponse.getData().getMoney()));
			fragment.getActivity().setResult(Activity.RESULT_OK, result);
			fragment.getActivity().finish();
		}
	}
}
