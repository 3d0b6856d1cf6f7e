/*
 * A VideoView that takes the size its parent offers rather than one matching the video; the key
 * and listener overrides only delegate.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.VideoView;

public class DefaultSizeVideoView extends VideoView {
    public DefaultSizeVideoView(Context context) {
        super(context);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * getDefaultSize(0, spec) gives the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED,
     * replacing what super measured.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = VideoView.getDefaultSize(0, widthMeasureSpec);
        int height = VideoView.getDefaultSize(0, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }
}
