// Stands in for com.brightcove.player.display.ExoPlayerVideoDisplayComponent (Brightcove player SDK,
// not served): the stand-in player decodes nothing, so there is no ExoPlayer behind it.
package com.brightcove.player.display;

import com.google.android.exoplayer2.ExoPlayer;

public class ExoPlayerVideoDisplayComponent {
    public ExoPlayer getExoPlayer() {
        return null;
    }
}
