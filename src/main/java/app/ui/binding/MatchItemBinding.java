/*
 * Binds a match list row whose constraint layout root holds twenty named children: text labels,
 * images, two plain dividers, a guideline, a barrier and a MatchPillView. bind searches for each
 * child by ID in a fixed order, stops at the first one missing and reports it by resource name.
 * Only after all twenty are found is the root cast and every reference passed to the private
 * constructor. The binding keeps no state beyond these final references, which stay tied to the
 * one view tree passed to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import au.com.norvilio.matches.list.item.MatchPillView;

public final class MatchItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds one child of the root. None is null once the binding exists,
     * because bind refuses to construct it while any child is missing.
     */
    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final AppCompatImageView primaryIcon;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final AppCompatTextView tertiaryLabel;

    @NonNull
    public final AppCompatImageView tertiaryIcon;

    @NonNull
    public final AppCompatImageView leadingIcon;

    /**
     * This field is typed as a plain View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Guideline and Barrier are ConstraintLayout helpers that position other views. They must
     * still be present in the tree for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView scoreLabel;

    @NonNull
    public final AppCompatImageView scoreIcon;

    @NonNull
    public final AppCompatTextView homeNameLabel;

    @NonNull
    public final AppCompatTextView awayNameLabel;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final AppCompatTextView awayLabel;

    /**
     * The view with the matchPill ID must be a MatchPillView or a subclass, or its assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final MatchPillView matchPill;

    @NonNull
    public final AppCompatTextView venueLabel;

    @NonNull
    public final AppCompatTextView timeLabel;

    /**
     * Like divider, this is a plain View, so only its presence is checked.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView statusLabel;

    /**
     * Parameter order must match the call at the end of bind, which passes the children in lookup
     * order. Swapping two arguments of the same type, such as two AppCompatTextView labels, would
     * still compile but would bind the wrong views.
     */
    private MatchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatImageView primaryIcon,
            @NonNull AppCompatTextView secondaryLabel, @NonNull AppCompatTextView tertiaryLabel,
            @NonNull AppCompatImageView tertiaryIcon, @NonNull AppCompatImageView leadingIcon,
            @NonNull View divider, @NonNull Guideline guideline,
            @NonNull AppCompatTextView scoreLabel, @NonNull AppCompatImageView scoreIcon,
            @NonNull AppCompatTextView homeNameLabel,
            @NonNull AppCompatTextView awayNameLabel, @NonNull AppCompatImageView homeIcon,
            @NonNull AppCompatTextView awayLabel, @NonNull MatchPillView matchPill,
            @NonNull AppCompatTextView venueLabel, @NonNull AppCompatTextView timeLabel,
            @NonNull View bottomDivider, @NonNull Barrier barrier,
            @NonNull AppCompatTextView statusLabel) {
        this.rootView = rootView;
        this.primaryLabel = primaryLabel;
        this.primaryIcon = primaryIcon;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.tertiaryIcon = tertiaryIcon;
        this.leadingIcon = leadingIcon;
        this.divider = divider;
        this.guideline = guideline;
        this.scoreLabel = scoreLabel;
        this.scoreIcon = scoreIcon;
        this.homeNameLabel = homeNameLabel;
        this.awayNameLabel = awayNameLabel;
        this.homeIcon = homeIcon;
        this.awayLabel = awayLabel;
        this.matchPill = matchPill;
        this.venueLabel = venueLabel;
        this.timeLabel = timeLabel;
        this.bottomDivider = bottomDivider;
        this.barrier = barrier;
        this.statusLabel = statusLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchItemBinding bind(@NonNull View rootView) {
        int id;
        // The label groups the twenty lookups, and any break jumps to the code after the block
        // with id still holding the ID just tried. For example, if primaryIcon is present but
        // secondaryLabel is missing, id is the secondaryLabel ID and the thrown message names it,
        // while the seventeen later lookups never run.
        missingId: {
            id = ResourceIdsPrimary.primaryLabel;
            // findChildViewById is generic and unchecked, so a view found with this ID but of
            // another class fails here with ClassCastException, not with the missing-view message.
            AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.primaryIcon;
            AppCompatImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.secondaryLabel;
            AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tertiaryLabel;
            AppCompatTextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tertiaryIcon;
            AppCompatImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryIcon == null) {
                break missingId;
            }

            // LabelIconBinding also uses the leadingIcon, primaryLabel and scoreLabel IDs. Each
            // binding searches only below its own root, so the shared IDs resolve within separate
            // trees.
            id = ResourceIdsPrimary.leadingIcon;
            AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.scoreLabel;
            AppCompatTextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.scoreIcon;
            AppCompatImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.homeNameLabel;
            AppCompatTextView homeNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeNameLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.awayNameLabel;
            AppCompatTextView awayNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (awayNameLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.homeIcon;
            AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.awayLabel;
            AppCompatTextView awayLabel = ViewBindings.findChildViewById(rootView, id);
            if (awayLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.matchPill;
            MatchPillView matchPill = ViewBindings.findChildViewById(rootView, id);
            if (matchPill == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.venueLabel;
            AppCompatTextView venueLabel = ViewBindings.findChildViewById(rootView, id);
            if (venueLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.timeLabel;
            AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The barrier is looked up near the end, so a layout missing it is reported only after
            // the eighteen lookups before it succeed.
            id = ResourceIdsPrimary.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statusLabel;
            AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a wrong root class
            // surfaces as ClassCastException only when the layout is otherwise complete.
            return new MatchItemBinding((ConstraintLayout) rootView, primaryLabel, primaryIcon,
                    secondaryLabel, tertiaryLabel, tertiaryIcon, leadingIcon, divider, guideline,
                    scoreLabel, scoreIcon, homeNameLabel, awayNameLabel, homeIcon, awayLabel,
                    matchPill, venueLabel, timeLabel, bottomDivider, barrier, statusLabel);
        }
        // This line is reached only through a break, so id names the first child that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
