/*
 * Binds a ConstraintLayout row with a title, a subtitle, two images, an ExclusiveTagView and a
 * SeekBar into public fields. bind casts the root first, then looks up the six children by ID in a
 * fixed order and throws on the first one missing. The root then fills both rootView and the
 * public content field. missing turns the failing ID into a resource name for the exception
 * message.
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

import au.com.norvilio.utils.view.ExclusiveTagView;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a row with two labels, two images, a tag and a seek bar.
 */
public final class SeekBarTagBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    /**
     * Refers to the same layout as rootView; bind passes one local for both.
     */
    public final @NonNull ConstraintLayout content;
    public final @NonNull TextView titleView;
    public final @NonNull TextView subtitleView;
    public final @NonNull ImageView leftImage;
    public final @NonNull ImageView rightImage;
    public final @NonNull ExclusiveTagView tagView;
    public final @NonNull SeekBar seekBar;

    private SeekBarTagBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull ExclusiveTagView tagView,
            @NonNull SeekBar seekBar
    ) {
        this.rootView = rootView;
        this.content = content;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tagView = tagView;
        this.seekBar = seekBar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull SeekBarTagBinding bind(@NonNull View view) {
        // Casting before any lookup means a root of the wrong type throws ClassCastException even
        // when children are missing. The bindings that cast last behave the opposite way.
        ConstraintLayout content = (ConstraintLayout) view;
        // The title comes from the seek_title ID and the subtitle from subtitle_view. Both go
        // through the same reused id variable, so missing reports whichever one failed.
        int id = ResourceIdsPrimary.seek_title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) throw missing(view, id);
        id = ResourceIdsPrimary.subtitle_view;
        TextView subtitleView = ViewBindings.findChildViewById(view, id);
        if (subtitleView == null) throw missing(view, id);
        id = ResourceIdsPrimary.icon_left;
        ImageView leftImage = ViewBindings.findChildViewById(view, id);
        if (leftImage == null) throw missing(view, id);
        id = ResourceIdsPrimary.icon_right;
        ImageView rightImage = ViewBindings.findChildViewById(view, id);
        if (rightImage == null) throw missing(view, id);
        id = ResourceIdsPrimary.tag_view;
        ExclusiveTagView tagView = ViewBindings.findChildViewById(view, id);
        if (tagView == null) throw missing(view, id);
        id = ResourceIdsPrimary.seek_bar;
        SeekBar seekBar = ViewBindings.findChildViewById(view, id);
        if (seekBar == null) throw missing(view, id);
        // content appears twice: first as the private root, then as the public content field.
        return new SeekBarTagBinding(content, content, titleView, subtitleView, leftImage, rightImage, tagView, seekBar);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
