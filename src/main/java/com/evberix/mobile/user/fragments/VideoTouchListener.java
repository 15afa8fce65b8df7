/*
 * Stops the inline video on any touch of the view it is attached to, restoring the same layout the
 * scroll listener restores. It acts only when a video is flagged as playing and videoState holds
 * views. It never consumes the event.
 */
package com.evberix.mobile.user.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.evberix.mobile.user.R;

final class VideoTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	VideoTouchListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// The size check skips the reset when the map has already been cleared, for example after
		// the scroll listener stopped the video.
		if (fragment.isVideoPlaying && fragment.videoState != null
				&& fragment.videoState.size() > 0) {
			VideoView mVideoView = (VideoView) fragment.videoState
					.get("video");
			ImageButton mPlayButton = (ImageButton) fragment.videoState
					.get("ib_play");
			ImageView mPicView = (ImageView) fragment.videoState
					.get("iv_pictrue");
			ImageView buyView = (ImageView) fragment.videoState
					.get("buy");
			ProgressBar mProgressBar = (ProgressBar) fragment.videoState
					.get("progressbar");

			mPlayButton.setVisibility(View.VISIBLE);
			mPicView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams buyParams = (RelativeLayout.LayoutParams) buyView
					.getLayoutParams();
			// A 0 anchor clears the BELOW rule, so ALIGN_BOTTOM on fruit_layout alone places the
			// buy image.
			buyParams.addRule(RelativeLayout.BELOW, 0);
			buyParams.addRule(RelativeLayout.ALIGN_BOTTOM,
					R.id.fruit_layout);
			buyView.setLayoutParams(buyParams);
			mVideoView.pause();
			mVideoView.stopPlayback();
			mVideoView.setVisibility(View.GONE);

			mProgressBar.setVisibility(View.GONE);

			fragment.isVideoPlaying = false;
			fragment.videoState.clear();
		}

		// Returning false leaves the touch to the view's own handling, such as scrolling.
		return false;
	}
}
