/*
 * Binds a control panel layout of eight required descendants under a ConstraintLayout root and
 * exposes each one through a public final field. bind looks them up in a fixed order inside a
 * labelled block and leaves the block at the first miss, so one shared throw reports that id.
 * containerLayout and the private root are the same object. PlayerControlsBinding also looks up
 * the exclusive_tag and seek_bar ids, so layouts bound by either class use those ids.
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

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.ExclusiveTagView;

public final class ExtendedControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same instance as rootLayout, which is otherwise reachable only through getRoot.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The lookup is generic, so a view under exclusive_tag of another type fails with
     * ClassCastException at its assignment, not with the missing-id message.
     */
    @NonNull
    public final ExclusiveTagView tagView;

    @NonNull
    public final SeekBar seekBar;

    private ExtendedControlsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView thumbnailImage,
            @NonNull TextView titleText,
            @NonNull View dividerView,
            @NonNull TextView timeText,
            @NonNull TextView subtitleText,
            @NonNull ImageView iconImage,
            @NonNull ExclusiveTagView tagView,
            @NonNull SeekBar seekBar) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.tagView = tagView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExtendedControlsBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException even when children are also missing.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = ResourceIdsPrimary.extended_thumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.extended_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.extended_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.extended_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.extended_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.extended_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.exclusive_tag;
            ExclusiveTagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.seek_bar;
            // This is the last check, so reaching the return means all eight lookups succeeded.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            return new ExtendedControlsBinding((ConstraintLayout) rootView, containerLayout,
                    thumbnailImage, titleText, dividerView, timeText, subtitleText,
                    iconImage, tagView, seekBar);
        }
        // id is definitely assigned here because every break follows an assignment, and it holds
        // the last id tried, which is the one that was missing. Example: with the thumbnail and
        // title present and the divider absent, id equals extended_divider when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
