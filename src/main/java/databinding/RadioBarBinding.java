/*
 * Holds the radio bar layout's six child views, looked up once by id, so callers reach them
 * through final fields. bind() expects an already inflated root, searches it for each id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Only when all
 * six are present does it build the binding, so every field of a returned instance is set.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

/**
 * Binding for the radio bar: the station artwork, the status title and the play, pause, close and
 * channels buttons.
 */
public final class RadioBarBinding implements ViewBinding {

    /**
     * Kept private and handed out through getRoot(), which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView artwork;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton pauseButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton channelsButton;

    /**
     * Private because bind() is the only caller, and it calls only after every lookup has
     * succeeded.
     */
    private RadioBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView artwork,
            @NonNull TextView titleText, @NonNull ImageButton playButton,
            @NonNull ImageButton pauseButton, @NonNull ImageButton closeButton,
            @NonNull ImageButton channelsButton) {
        this.rootView = rootView;
        this.artwork = artwork;
        this.titleText = titleText;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.closeButton = closeButton;
        this.channelsButton = channelsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioBarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after the block can still name the id
        // whose lookup failed.
        int id;
        missingId:
        {
            id = R.id.artwork;
            ImageView artwork = ViewBindings.findChildViewById(rootView, id);
            if (artwork == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.play_button;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.pause_button;
            ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.channels_button;
            ImageButton channelsButton = ViewBindings.findChildViewById(rootView, id);
            if (channelsButton == null) {
                break missingId;
            }
            // The root is cast, not checked, so a root that is not a LinearLayout throws
            // ClassCastException here, after all six children were found.
            return new RadioBarBinding((LinearLayout) rootView, artwork, titleText, playButton,
                    pauseButton, closeButton, channelsButton);
        }
        // Reached only through a break, so id holds the last id assigned; getResourceName turns it
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
