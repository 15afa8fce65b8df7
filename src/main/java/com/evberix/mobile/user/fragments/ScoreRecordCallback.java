/*
 * Fills ScoreRecordFragment's list from the score record reply, reaching the fragment through the
 * refresh listener. A failure clears the list and shows the server's message.
 */
package com.evberix.mobile.user.fragments;

import org.apache.http.Header;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.PromotionRuleListResponse;
import com.evberix.mobile.user.support.Navigator;

class ScoreRecordCallback implements ResponseCallback {
	final ScoreRecordRefreshListener listener;

	ScoreRecordCallback(ScoreRecordRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		listener.fragment.refreshList.onRefreshComplete();
		// Clearing on failure shows the empty view instead of the earlier rows.
		listener.fragment.adapter.setRecords(null);
		Navigator.showToast(listener.fragment
				.getActivity(), errorResponse.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		PromotionRuleListResponse response = (PromotionRuleListResponse) result;
		listener.fragment.refreshList.onRefreshComplete();
		// Only the response object is checked for null; its data is passed on as is, null
		// included.
		if (response != null) {
			listener.fragment.adapter.setRecords(response.getData());
		} else {
			listener.fragment.adapter.setRecords(null);
		}
	}
}
