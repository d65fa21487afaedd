// Stands in for com.brightcove.player.view.BrightcoveExoPlayerVideoView (Brightcove player SDK, not
// served): the stand-in player of BaseVideoView, so layouts that hold the player inflate and the view
// bindings find it.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
