// Stands in for com.brightcove.player.view.BrightcoveExoPlayerVideoView (Brightcove player SDK, not
// served by the registry): a plain view group, so layouts that hold the player inflate and the view
// bindings find it. The player itself is not part of this stand-in.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
