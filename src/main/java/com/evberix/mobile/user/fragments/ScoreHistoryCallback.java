/*
 * Receives the points-exchange history for ScoreHistoryFragment. It reaches the fragment through
 * the refresh listener that made the request.
 */
package com.evberix.mobile.user.fragments;

import org.apache.http.Header;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ErrorResponse;
import com.evberix.mobile.user.response.ItemListResponse;
import com.evberix.mobile.user.support.Navigator;

class ScoreHistoryCallback implements ResponseCallback {
	final ScoreHistoryRefreshListener listener;

	ScoreHistoryCallback(ScoreHistoryRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		// Both paths end the pull-to-refresh first, so the spinner stops whatever the outcome.
		listener.fragment.refreshList.onRefreshComplete();
		Navigator.showToast(listener.fragment
				.getActivity(), errorResponse.getData());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		listener.fragment.refreshList.onRefreshComplete();
		ItemListResponse response = (ItemListResponse) result;
		if (response.getData() != null) {
			listener.fragment.records = response.getData();
			listener.fragment.adapter.setRecords(listener.fragment.records);
		} else {
			// No data clears the list so the empty view shows, while the fragment's records keep
			// their previous value.
			listener.fragment.adapter.setRecords(null);
		}

	}
}
