/*
 * Completes a gift-list refresh for ScoreListFragment, and both outcomes end the refresh state
 * first. On success the response data replaces gifts and goes to the adapter. A null response sets
 * the adapter to null and leaves gifts as it was.
 */
package com.evberix.mobile.user.fragments;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.PromotionRuleListResponse;

import org.apache.http.Header;

class ScoreListCallback implements ResponseCallback {
	
	final ScoreRefreshListener owner;

	ScoreListCallback(ScoreRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Header[] headers,Object response) {
		PromotionRuleListResponse result = (PromotionRuleListResponse) response;
		owner.owner.listView.onRefreshComplete();
		if (result != null) {
			owner.owner.gifts = result.getData();
			owner.owner.scoreAdapter.setGifts(owner.owner.gifts);
		} else {
			owner.owner.scoreAdapter.setGifts(null);
		}

	}

	@Override
	public void onFailure(Header[] headers,ErrorResponse response) {
		owner.owner.listView.onRefreshComplete();
	}

}
