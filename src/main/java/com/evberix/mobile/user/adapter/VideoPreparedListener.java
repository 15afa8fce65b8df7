/*
 * Runs once a fruit row's video is ready. It hides the loading progress bar and rewinds to the
 * start, but does not start playback.
 */
package com.evberix.mobile.user.adapter;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ProductListAdapter    adapter;
    final ProductViewHolder     holder;

    VideoPreparedListener(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A fully transparent background lets the video surface show through the view.
        holder.videoView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        holder.progressBar.setVisibility(View.GONE);
        holder.videoView.seekTo(0);
    }
}
