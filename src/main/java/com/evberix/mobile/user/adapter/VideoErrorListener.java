/*
 * Handles playback errors of a fruit row's video by showing its play button again.
 */
package com.evberix.mobile.user.adapter;

import android.media.MediaPlayer;
import android.view.View;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final ProductListAdapter    adapter;
    final ProductViewHolder     holder;

    VideoErrorListener(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        holder.playButton.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so MediaPlayer does not call the completion
        // listener.
        return true;
    }
}
