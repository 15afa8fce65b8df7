/*
 * Restores a fruit row when its video finishes. The play button and product image come back,
 * playback stops, and the video view is hidden. The buy view is then moved from below the video to
 * the bottom of the fruit layout.
 */
package com.evberix.mobile.user.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

import com.evberix.mobile.user.R;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ProductListAdapter    adapter;
    final ProductViewHolder     holder;

    VideoCompletionListener(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (holder.videoView != null) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.videoView.stopPlayback();
            holder.videoView.setVisibility(View.GONE);
            holder.fruitImageView.setVisibility(View.VISIBLE);


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.buyView.getLayoutParams();
            // Passing 0 as the anchor clears the BELOW rule. The cast requires the buy view to sit
            // in a RelativeLayout.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.fruit_layout);
            holder.buyView.setLayoutParams(layoutParams);
        }
    }
}
