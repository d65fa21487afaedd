/*
 * Binds a player control layout: a ConstraintLayout root with ten required descendants, including
 * a guideline, a seek bar and several text and image views, each exposed as a public final field.
 * bind resolves them in a fixed order inside a labelled block and leaves the block at the first
 * miss, so one shared throw names that id. containerLayout and the private root are one object.
 * Its id set shares exclusive_tag and seek_bar with ExtendedControlsBinding and adds a duration, a
 * guideline and a caption.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.ExclusiveTagView;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same instance as rootLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ExclusiveTagView tagView;

    /**
     * A Guideline is a ConstraintLayout positioning helper rather than a visible widget, yet bind
     * still requires it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Bound from player_caption, which is a different id from the one CaptionBinding uses.
     */
    @NonNull
    public final TextView captionText;

    private PlayerControlsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView thumbnailImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull ImageView iconImage,
            @NonNull TextView durationText,
            @NonNull ExclusiveTagView tagView,
            @NonNull Guideline guideline,
            @NonNull SeekBar seekBar,
            @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.durationText = durationText;
        this.tagView = tagView;
        this.guideline = guideline;
        this.seekBar = seekBar;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // before any missing child can be reported.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = ResourceIdsPrimary.player_thumbnail;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Here subtitle is checked before time, while ExtendedControlsBinding checks time
            // first. When both are absent, the id reported therefore depends on which class does
            // the binding.
            id = ResourceIdsPrimary.player_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.exclusive_tag;
            // The lookup is generic, so a view under exclusive_tag that is not an ExclusiveTagView
            // fails with ClassCastException on this assignment rather than with the missing-id
            // message.
            ExclusiveTagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.player_caption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            // This is the last check, so reaching the return below means all ten lookups
            // succeeded.
            if (captionText == null) {
                break missingId;
            }

            return new PlayerControlsBinding((ConstraintLayout) rootView, containerLayout,
                    thumbnailImage, titleText, subtitleText, timeText, iconImage,
                    durationText, tagView, guideline, seekBar, captionText);
        }
        // id still holds the value assigned just before the failing check. Example: with
        // everything up to player_duration present and exclusive_tag absent, the message names
        // exclusive_tag. If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
