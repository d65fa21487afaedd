/*
 * Binds a Brightcove ExoPlayer video view root to the progress bar it contains, and exposes the
 * root both through getRoot and as videoView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

import app.resources.ResourceIdsPrimary;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    private final BrightcoveExoPlayerVideoView rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BrightcoveExoPlayerVideoView videoView;

    private VideoPlayerBinding(@NonNull BrightcoveExoPlayerVideoView rootView,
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
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Only the progress bar is searched for. A missing one throws a NullPointerException with
        // its resource name before the root's type is checked.
        int id = ResourceIdsPrimary.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The video view is the root itself, since findChildViewById does not match the root. A
        // root of another class throws ClassCastException here, and videoView and rootView refer
        // to the same object.
        BrightcoveExoPlayerVideoView videoView = (BrightcoveExoPlayerVideoView) rootView;

        return new VideoPlayerBinding((BrightcoveExoPlayerVideoView) rootView, progressBar,
                videoView);
    }
}
