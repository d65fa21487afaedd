/*
 * Holds typed references to a header laid out in a ConstraintLayout: images, logos and several
 * texts, a follow button, a pill view, a progress bar, a divider, and the layout helpers (two
 * groups, a barrier, a space and a guideline). inflate builds the layout from a resource and then
 * calls bind, and bind can also be used on a view inflated elsewhere. bind checks 25 children in a
 * fixed order and builds the binding only when all are found. Otherwise it throws with the
 * resource name of the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

import au.com.norvilio.matches.list.item.MatchPillView;
import au.com.norvilio.utils.view.TopAlignedImageView;

public final class MatchCentreHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatImageView homeLogo;
    @NonNull
    public final AppCompatTextView homeNameText;
    @NonNull
    public final AppCompatImageView awayLogo;
    @NonNull
    public final AppCompatTextView awayNameText;
    /**
     * Typed as a plain TextView, unlike the AppCompatTextView fields, so the cast in bind accepts
     * any TextView at this id.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView venueText;
    @NonNull
    public final AppCompatImageView photoImage;
    /**
     * Found under ResourceIdsPrimary.K2, the same constant the two list screen bindings use for
     * headerImage.
     */
    @NonNull
    public final TopAlignedImageView bannerImage;
    @NonNull
    public final AppCompatButton followButton;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final MatchPillView pillView;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * Typed as View, so bind accepts any view at this id and the generic cast cannot fail on type.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView roundText;
    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views
     * it references.
     */
    @NonNull
    public final Group scoreGroup;
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final AppCompatTextView infoText;
    /**
     * A Barrier positions itself at the outermost edge of the views it references, so views
     * constrained to it move as those views change size.
     */
    @NonNull
    public final Barrier contentBarrier;
    /**
     * A Space takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space spacer;
    /**
     * A Guideline is not drawn. It only gives other views a fixed line to constrain against.
     */
    @NonNull
    public final Guideline splitGuideline;

    /**
     * Called only from bind, after all 25 lookups have succeeded. Many neighbouring parameters
     * share a type, for example the three texts after iconImage. Swapping arguments here or in
     * bind would still compile, but the wrong views would land in those fields.
     */
    private MatchCentreHeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull AppCompatTextView scoreText,
        @NonNull AppCompatImageView homeLogo,
        @NonNull AppCompatTextView homeNameText,
        @NonNull AppCompatImageView awayLogo,
        @NonNull AppCompatTextView awayNameText,
        @NonNull TextView statusText,
        @NonNull AppCompatTextView venueText,
        @NonNull AppCompatImageView photoImage,
        @NonNull TopAlignedImageView bannerImage,
        @NonNull AppCompatButton followButton,
        @NonNull AppCompatTextView dateText,
        @NonNull MatchPillView pillView,
        @NonNull ProgressBar loadingBar,
        @NonNull View dividerView,
        @NonNull AppCompatTextView timeText,
        @NonNull AppCompatTextView roundText,
        @NonNull Group scoreGroup,
        @NonNull Group detailGroup,
        @NonNull AppCompatTextView infoText,
        @NonNull Barrier contentBarrier,
        @NonNull Space spacer,
        @NonNull Guideline splitGuideline
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.homeLogo = homeLogo;
        this.homeNameText = homeNameText;
        this.awayLogo = awayLogo;
        this.awayNameText = awayNameText;
        this.statusText = statusText;
        this.venueText = venueText;
        this.photoImage = photoImage;
        this.bannerImage = bannerImage;
        this.followButton = followButton;
        this.dateText = dateText;
        this.pillView = pillView;
        this.loadingBar = loadingBar;
        this.dividerView = dividerView;
        this.timeText = timeText;
        this.roundText = roundText;
        this.scoreGroup = scoreGroup;
        this.detailGroup = detailGroup;
        this.infoText = infoText;
        this.contentBarrier = contentBarrier;
        this.spacer = spacer;
        this.splitGuideline = splitGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchCentreHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing parent lets the inflater build layout params for the root even though attachment
        // is deferred. parent may be null only when attachToRoot is false.
        View root = inflater.inflate(ResourceIdsSecondary.w1, parent, false);
        // When attachToRoot is true, parent must be non-null or addView throws
        // NullPointerException. Attaching happens before bind, so if a child is missing the
        // exception is thrown after the view has already been added.
        if (attachToRoot) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the binding's root is the new layout
        // whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static MatchCentreHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIdsPrimary.K;
            // findChildViewById returns null when no view has this id. A view with the id but a
            // different type throws ClassCastException at this assignment instead of reaching the
            // null check.
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.L;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.M;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.N;
            AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.Q;
            AppCompatImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.L0;
            AppCompatTextView homeNameText = ViewBindings.findChildViewById(rootView, id);
            if (homeNameText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.t2;
            AppCompatImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
            if (awayLogo == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.u2;
            AppCompatTextView awayNameText = ViewBindings.findChildViewById(rootView, id);
            if (awayNameText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.v2;
            // The cast only requires a TextView here, so an AppCompatTextView at this id also
            // passes.
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.w2;
            AppCompatTextView venueText = ViewBindings.findChildViewById(rootView, id);
            if (venueText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.z2;
            AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.K2;
            TopAlignedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.e3;
            AppCompatButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.w3;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.x3;
            // The view at this id must be a MatchPillView or a subclass, or the generic cast fails
            // with ClassCastException.
            MatchPillView pillView = ViewBindings.findChildViewById(rootView, id);
            if (pillView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.E4;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.l5;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.o5;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.p5;
            AppCompatTextView roundText = ViewBindings.findChildViewById(rootView, id);
            if (roundText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.q5;
            // Groups, the barrier, the guideline and the space are views with ids too. They are
            // required in the same way as visible widgets, so removing one from the layout makes
            // bind throw.
            Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
            if (scoreGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.r5;
            Group detailGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.n6;
            AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.s6;
            Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.t6;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.N6;
            Guideline splitGuideline = ViewBindings.findChildViewById(rootView, id);
            if (splitGuideline == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would be.
            return new MatchCentreHeaderBinding((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText, scoreText, homeLogo, homeNameText, awayLogo, awayNameText, statusText,
                    venueText, photoImage, bannerImage, followButton, dateText, pillView, loadingBar,
                    dividerView, timeText, roundText, scoreGroup, detailGroup, infoText, contentBarrier,
                    spacer, splitGuideline);
        }
        // getResourceName converts the failed id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
