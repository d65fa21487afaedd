/*
 * Binds a FrameLayout root holding one required Button. bind looks the button up and throws the
 * exception built by missing when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * The "all videos" button under a playlist.
 */
public final class VideoPlayListAllBinding implements ViewBinding {
    private final @NonNull FrameLayout rootView;
    public final @NonNull Button button;

    private VideoPlayListAllBinding(@NonNull FrameLayout rootView,
            @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull VideoPlayListAllBinding bind(@NonNull View view) {
        int id;
        id = R.id.videos_playlist_all_button;
        Button button = ViewBindings.findChildViewById(view, id);
        // missing builds the exception and bind throws it, so the compiler sees this branch end
        // and button is non-null below.
        if (button == null) throw missing(view, id);
        return new VideoPlayListAllBinding((FrameLayout) view, button);
    }

    /**
     * Builds the message from the full resource name of id, in the form package:type/entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
