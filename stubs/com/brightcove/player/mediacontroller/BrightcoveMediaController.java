// Stands in for com.brightcove.player.mediacontroller.BrightcoveMediaController (Brightcove player
// SDK, not served): inflates the controls layout it is given into the player view, shows and hides
// it, and keeps the show/hide switches.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;

import com.brightcove.player.R;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController {
    private final View controls;
    private boolean showEnabled = true;
    private boolean hideEnabled = true;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        controls = LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, false);
        videoView.addView(controls);
    }

    public void setShowControllerEnable(boolean enabled) {
        showEnabled = enabled;
    }

    public void setHideControllerEnable(boolean enabled) {
        hideEnabled = enabled;
    }

    public void setShowHideTimeout(int timeout) {
    }

    public void show() {
        if (showEnabled) controls.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (hideEnabled) controls.setVisibility(View.GONE);
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        View seekBar = controls.findViewById(R.id.seek_bar);
        return seekBar instanceof BrightcoveSeekBar ? (BrightcoveSeekBar) seekBar : null;
    }
}
