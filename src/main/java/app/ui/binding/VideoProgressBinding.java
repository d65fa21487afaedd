/*
 * Gives typed access to a progress bar inside a Brightcove ExoPlayer video view. The video view is
 * the root of the bound tree and is also held in the videoView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import app.resources.ResourceIdsPrimary;

public final class VideoProgressBinding implements ViewBinding {
    @NonNull
    private final BrightcoveExoPlayerVideoView rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BrightcoveExoPlayerVideoView videoView;

    private VideoProgressBinding(@NonNull BrightcoveExoPlayerVideoView rootView,
            @NonNull ProgressBar progressBar, @NonNull BrightcoveExoPlayerVideoView videoView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public BrightcoveExoPlayerVideoView getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoProgressBinding bind(@NonNull View rootView) {
        // The progress bar must be a descendant of the root; if no view has this ID, the error
        // message carries the ID's resource name.
        int id = ResourceIdsPrimary.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The video view is obtained by casting rather than by lookup because it is the root
        // itself. The cast throws ClassCastException for any other root class.
        BrightcoveExoPlayerVideoView videoView = (BrightcoveExoPlayerVideoView) rootView;

        return new VideoProgressBinding((BrightcoveExoPlayerVideoView) rootView, progressBar,
                videoView);
    }
}
