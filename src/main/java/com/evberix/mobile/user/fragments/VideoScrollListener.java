/*
 * Stops the inline video when its row scrolls out of view in the fragment's product list. While a
 * video plays, the fragment keeps the playing row index and a videoState map of that row's views.
 * Once the row leaves the visible range, the views go back to the picture-and-play-button state
 * and playback stops. The map and the playing flag are then cleared.
 */
package com.evberix.mobile.user.fragments;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.evberix.mobile.user.R;

class VideoScrollListener implements AbsListView.OnScrollListener {
	final HomeFragment fragment;

	VideoScrollListener(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Needs all five videoState keys while isVideoPlaying is true. A row counts as off-screen
		// below firstVisibleItem or above getLastVisiblePosition(); for example, with rows 3 to 7
		// visible, a video at row 8 is stopped.
		if (fragment.isVideoPlaying) {
			// 标记的当前播放的item被滚出屏幕外
			if (fragment.playingPosition < firstVisibleItem
					|| fragment.playingPosition > fragment.productListView
							.getLastVisiblePosition()) {

				VideoView mVideoView = (VideoView) fragment.videoState
						.get("video");
				ImageButton mPlayButton = (ImageButton) fragment.videoState
						.get("ib_play");
				ImageView mPicView = (ImageView) fragment.videoState
						.get("iv_pictrue");
				ImageView buyView = (ImageView) fragment.videoState.get("buy");
				ProgressBar mProgressBar = (ProgressBar) fragment.videoState
						.get("progressbar");

				mPlayButton.setVisibility(View.VISIBLE);
				mPicView.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams buyParams = (RelativeLayout.LayoutParams) buyView
						.getLayoutParams();
				// A 0 anchor removes the BELOW rule, and the buy image is aligned to the bottom of
				// fruit_layout again.
				buyParams.addRule(RelativeLayout.BELOW, 0);
				buyParams.addRule(RelativeLayout.ALIGN_BOTTOM,
						R.id.fruit_layout);
				buyView.setLayoutParams(buyParams);
				mVideoView.pause();
				// Playback is paused and then stopped before the video view is hidden.
				mVideoView.stopPlayback();
				mVideoView.setVisibility(View.GONE);
				mProgressBar.setVisibility(View.GONE);

				// Clearing the map and the flag together stops the next scroll event from acting
				// on views already reset.
				fragment.videoState.clear();
				fragment.isVideoPlaying = false;
			}
		}

	}

}
