/*
 * Binds a playlist row whose root is a ConstraintLayout. bind checks nine child views one after
 * another and throws the exception built by missing as soon as one is absent. Only then does it
 * cast the root and call the private constructor. container is not looked up; it is the root
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;
import au.com.norvilio.utils.view.ExclusiveTagView;

/**
 * Views of a playlist row: thumbnail, tag, texts, duration and the resume progress.
 */
public final class VideoPlayListItemBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;
    /**
     * Same object as rootView, so changes made through either field affect the root.
     */
    public final @NonNull ConstraintLayout container;
    public final @NonNull View selectionView;
    public final @NonNull ImageView image;
    public final @NonNull TextView titleText;
    public final @NonNull TextView timeText;
    public final @NonNull TextView subtitleText;
    public final @NonNull TextView duration;
    public final @NonNull ExclusiveTagView tagView;
    /**
     * seekBar and progressBar are distinct required views, each looked up by its own id.
     */
    public final @NonNull SeekBar seekBar;
    public final @NonNull ProgressBar progressBar;

    private VideoPlayListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View selectionView,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView timeText,
            @NonNull TextView subtitleText,
            @NonNull TextView duration,
            @NonNull ExclusiveTagView tagView,
            @NonNull SeekBar seekBar,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        // The root doubles as container, so the constructor takes one argument fewer than there
        // are fields.
        this.container = rootView;
        this.selectionView = selectionView;
        this.image = image;
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
        this.duration = duration;
        this.tagView = tagView;
        this.seekBar = seekBar;
        this.progressBar = progressBar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, from selection to progress. Example: with both timeText and
     * tagView absent, the exception names the time id, because that check comes first.
     */
    public static @NonNull VideoPlayListItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.videos_playlist_selection;
        View selectionView = ViewBindings.findChildViewById(view, id);
        if (selectionView == null) throw missing(view, id);
        id = R.id.videos_playlist_image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) throw missing(view, id);
        id = R.id.videos_playlist_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.videos_playlist_time;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) throw missing(view, id);
        id = R.id.videos_playlist_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.videos_playlist_duration;
        TextView duration = ViewBindings.findChildViewById(view, id);
        if (duration == null) throw missing(view, id);
        // Must be an ExclusiveTagView; a view of another class under this id fails with
        // ClassCastException at this assignment rather than at the null check.
        id = R.id.videos_playlist_tag;
        ExclusiveTagView tagView = ViewBindings.findChildViewById(view, id);
        if (tagView == null) throw missing(view, id);
        id = R.id.videos_playlist_seek_bar;
        SeekBar seekBar = ViewBindings.findChildViewById(view, id);
        if (seekBar == null) throw missing(view, id);
        id = R.id.videos_playlist_progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) throw missing(view, id);
        // Reached only when all nine lookups returned non-null. The cast to ConstraintLayout then
        // fails with ClassCastException for any other root class.
        return new VideoPlayListItemBinding((ConstraintLayout) view, selectionView, image, titleText, timeText, subtitleText, duration, tagView, seekBar, progressBar);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
