/*
 * Wraps an inflated video widget layout in typed fields. bind looks up each required child by id
 * and throws if any is absent, and only then builds the binding, so a constructed binding holds no
 * null views. The private missing helper turns the failing id into the exception's message. The
 * root is reachable only through getRoot, typed as the ConstraintLayout that bind casts it to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;
import au.com.norvilio.utils.view.ExclusiveTagView;

/**
 * Views of a half-width video widget on the home tab.
 */
public final class VideoWidgetBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    public final @NonNull View containerView;
    public final @NonNull ImageView videoWidgetImageview;
    public final @NonNull View badgeView;
    public final @NonNull TextView titleText;
    public final @NonNull TextView subtitleText;
    public final @NonNull TextView timeText;
    public final @NonNull View accentView;
    public final @NonNull ExclusiveTagView exclusiveTag;
    public final @NonNull SeekBar seekBar;

    private VideoWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull View containerView,
            @NonNull ImageView videoWidgetImageview,
            @NonNull View badgeView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull View accentView,
            @NonNull ExclusiveTagView exclusiveTag,
            @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.videoWidgetImageview = videoWidgetImageview;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.accentView = accentView;
        this.exclusiveTag = exclusiveTag;
        this.seekBar = seekBar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first gap. A view lacking both
     * videos_widget_title and videos_widget_seek_bar fails naming only the title, since the title
     * is checked fourth and the seek bar ninth.
     */
    public static @NonNull VideoWidgetBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, so the throw that follows hands missing() the id
        // that was just tried.
        id = R.id.videos_widget_container;
        View containerView = ViewBindings.findChildViewById(view, id);
        if (containerView == null) throw missing(view, id);
        id = R.id.videos_widget_image;
        // The target type is inferred from the variable, so a view with this id that is not an
        // ImageView throws ClassCastException here rather than the missing-view error.
        ImageView videoWidgetImageview = ViewBindings.findChildViewById(view, id);
        if (videoWidgetImageview == null) throw missing(view, id);
        id = R.id.videos_widget_badge;
        View badgeView = ViewBindings.findChildViewById(view, id);
        if (badgeView == null) throw missing(view, id);
        id = R.id.videos_widget_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.videos_widget_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.videos_widget_time;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.videos_widget_accent;
        View accentView = ViewBindings.findChildViewById(view, id);
        if (accentView == null) throw missing(view, id);
        id = R.id.videos_widget_tag;
        ExclusiveTagView exclusiveTag = ViewBindings.findChildViewById(view, id);
        if (exclusiveTag == null) throw missing(view, id);
        id = R.id.videos_widget_seek_bar;
        SeekBar seekBar = ViewBindings.findChildViewById(view, id);
        if (seekBar == null) throw missing(view, id);
        // The root cast comes after every lookup, so a root that is not a ConstraintLayout is
        // reported only when all nine children exist.
        return new VideoWidgetBinding((ConstraintLayout) view, containerView, videoWidgetImageview, badgeView, titleText, subtitleText, timeText, accentView, exclusiveTag, seekBar);
    }

    /**
     * Returns the exception rather than throwing it, and bind throws it. getResourceName gives the
     * full package:type/entry name, so the message names the view instead of a raw number.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
