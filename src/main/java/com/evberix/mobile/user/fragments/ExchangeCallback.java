/*
 * Handles the reply to the exchange request sent by ExchangeConfirmListener, and both outcomes
 * first close the progress alert. A failure shows a toast. A success with non-null data deducts
 * the gift's need_score from the cached app score and writes the new value into the parent
 * ScoreFragment's score text.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ExchangeResponse;
import com.evberix.mobile.user.support.Navigator;

import org.apache.http.Header;

class ExchangeCallback implements ResponseCallback {

	final ExchangeConfirmListener owner;

	ExchangeCallback(ExchangeConfirmListener exchangeConfirmListener) {
		this.owner = exchangeConfirmListener;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse response) {
		Navigator.dismissAlert();
		Navigator.showToast(owner.owner.getActivity(), "积分不足");
	}

	@Override
	public void onSuccess(Header[] headers, Object response) {
		Navigator.dismissAlert();
		ExchangeResponse result = (ExchangeResponse) response;
		if (result.getData() != null) {
			Navigator.showToast(owner.owner.getActivity(), "兑换成功");
			ScoreFragment fragment = (ScoreFragment) owner.owner
					.getParentFragment();
			// Example: a cached score of 500 and need_score "120" give 380, which is both stored
			// and shown. parseInt throws if need_score is not an integer.
			int value = owner.owner.app.getAppConfig().getScore()
					- Integer.parseInt(owner.gift.getNeed_score());
			owner.owner.app.getAppConfig().setScore(
					value);
			fragment.scoreText.setText("当前可用积分:" + value);
		}

	}

}
