/*
 * Updates ScoreFragment's points text from a score request and keeps a successful value in the app
 * config.
 */
package com.evberix.mobile.user.fragments;

import org.apache.http.Header;

import com.evberix.mobile.user.net.ResponseCallback;
import com.evberix.mobile.user.response.ScoreResponse;
import com.evberix.mobile.user.response.ErrorResponse;

class ScoreRequestCallback implements ResponseCallback {
	final ScoreFragment scoreFragment;

	ScoreRequestCallback(ScoreFragment scoreFragment) {
		this.scoreFragment = scoreFragment;
	}

	@Override
	public void onFailure(Header[] headers, ErrorResponse errorResponse) {
		// On failure, the score cached in the app config is shown instead.
		scoreFragment.scoreText.setText("当前可用积分:" +  scoreFragment.app.getAppConfig().getScore());
	}

	@Override
	public void onSuccess(Header[] headers, Object result) {
		ScoreResponse scoreResponse = (ScoreResponse) result;
		// Stored before display, so a later failure falls back to this value.
		scoreFragment.app.getAppConfig().setScore(scoreResponse.getData());
		scoreFragment.scoreText.setText("当前可用积分:" + scoreResponse.getData());
	}
}
