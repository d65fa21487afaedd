/*
 * Binds the player stats header views: four Group widgets and thirty AppCompatTextView labels.
 * View ids come from ResourceIdsPrimary and the layout id from ResourceIdsSecondary rather than R.
 * inflate puts the layout into the caller's parent and then binds against that parent, so getRoot
 * returns the parent itself. bind walks the thirty-four ids in a fixed order inside a labelled
 * block. The first null result breaks out with id still holding that view's id, and the code after
 * the block turns it into a NullPointerException, so a returned binding has every field non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

/**
 * The views of PlayerStatsHeaderItem: one label group per player role and the thirty stat
 * labels. The root is typed as a plain View because inflate() makes the caller's parent the root.
 */
public final class PlayerStatsHeaderBinding implements ViewBinding {
    /**
     * The view bind was given. After inflate this is the caller's parent, which is not cleared
     * first and may already hold other children, so removing getRoot() removes the whole parent.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views listed in its
     * referenced ids, so setting one group's visibility shows or hides a set of labels at once.
     * Which labels belong to each group is defined in the layout.
     */
    @NonNull
    public final Group generalGroup;

    @NonNull
    public final Group attackGroup;

    @NonNull
    public final Group defenceGroup;

    @NonNull
    public final Group goalkeepingGroup;

    /**
     * statLabel1 through statLabel30 are numbered in the order bind looks them up. The binding
     * only holds the references and sets no text on them.
     */
    @NonNull
    public final AppCompatTextView statLabel1;

    @NonNull
    public final AppCompatTextView statLabel2;

    @NonNull
    public final AppCompatTextView statLabel3;

    @NonNull
    public final AppCompatTextView statLabel4;

    @NonNull
    public final AppCompatTextView statLabel5;

    @NonNull
    public final AppCompatTextView statLabel6;

    @NonNull
    public final AppCompatTextView statLabel7;

    @NonNull
    public final AppCompatTextView statLabel8;

    @NonNull
    public final AppCompatTextView statLabel9;

    @NonNull
    public final AppCompatTextView statLabel10;

    @NonNull
    public final AppCompatTextView statLabel11;

    @NonNull
    public final AppCompatTextView statLabel12;

    @NonNull
    public final AppCompatTextView statLabel13;

    @NonNull
    public final AppCompatTextView statLabel14;

    @NonNull
    public final AppCompatTextView statLabel15;

    @NonNull
    public final AppCompatTextView statLabel16;

    @NonNull
    public final AppCompatTextView statLabel17;

    @NonNull
    public final AppCompatTextView statLabel18;

    @NonNull
    public final AppCompatTextView statLabel19;

    @NonNull
    public final AppCompatTextView statLabel20;

    @NonNull
    public final AppCompatTextView statLabel21;

    @NonNull
    public final AppCompatTextView statLabel22;

    @NonNull
    public final AppCompatTextView statLabel23;

    @NonNull
    public final AppCompatTextView statLabel24;

    @NonNull
    public final AppCompatTextView statLabel25;

    @NonNull
    public final AppCompatTextView statLabel26;

    @NonNull
    public final AppCompatTextView statLabel27;

    @NonNull
    public final AppCompatTextView statLabel28;

    @NonNull
    public final AppCompatTextView statLabel29;

    @NonNull
    public final AppCompatTextView statLabel30;

    /**
     * Only stores references. It is private, so every instance comes from bind, which has already
     * checked each argument for null.
     */
    private PlayerStatsHeaderBinding(@NonNull View rootView,
            @NonNull Group generalGroup,
            @NonNull Group attackGroup,
            @NonNull Group defenceGroup,
            @NonNull Group goalkeepingGroup,
            @NonNull AppCompatTextView statLabel1,
            @NonNull AppCompatTextView statLabel2,
            @NonNull AppCompatTextView statLabel3,
            @NonNull AppCompatTextView statLabel4,
            @NonNull AppCompatTextView statLabel5,
            @NonNull AppCompatTextView statLabel6,
            @NonNull AppCompatTextView statLabel7,
            @NonNull AppCompatTextView statLabel8,
            @NonNull AppCompatTextView statLabel9,
            @NonNull AppCompatTextView statLabel10,
            @NonNull AppCompatTextView statLabel11,
            @NonNull AppCompatTextView statLabel12,
            @NonNull AppCompatTextView statLabel13,
            @NonNull AppCompatTextView statLabel14,
            @NonNull AppCompatTextView statLabel15,
            @NonNull AppCompatTextView statLabel16,
            @NonNull AppCompatTextView statLabel17,
            @NonNull AppCompatTextView statLabel18,
            @NonNull AppCompatTextView statLabel19,
            @NonNull AppCompatTextView statLabel20,
            @NonNull AppCompatTextView statLabel21,
            @NonNull AppCompatTextView statLabel22,
            @NonNull AppCompatTextView statLabel23,
            @NonNull AppCompatTextView statLabel24,
            @NonNull AppCompatTextView statLabel25,
            @NonNull AppCompatTextView statLabel26,
            @NonNull AppCompatTextView statLabel27,
            @NonNull AppCompatTextView statLabel28,
            @NonNull AppCompatTextView statLabel29,
            @NonNull AppCompatTextView statLabel30) {
        this.rootView = rootView;
        this.generalGroup = generalGroup;
        this.attackGroup = attackGroup;
        this.defenceGroup = defenceGroup;
        this.goalkeepingGroup = goalkeepingGroup;
        this.statLabel1 = statLabel1;
        this.statLabel2 = statLabel2;
        this.statLabel3 = statLabel3;
        this.statLabel4 = statLabel4;
        this.statLabel5 = statLabel5;
        this.statLabel6 = statLabel6;
        this.statLabel7 = statLabel7;
        this.statLabel8 = statLabel8;
        this.statLabel9 = statLabel9;
        this.statLabel10 = statLabel10;
        this.statLabel11 = statLabel11;
        this.statLabel12 = statLabel12;
        this.statLabel13 = statLabel13;
        this.statLabel14 = statLabel14;
        this.statLabel15 = statLabel15;
        this.statLabel16 = statLabel16;
        this.statLabel17 = statLabel17;
        this.statLabel18 = statLabel18;
        this.statLabel19 = statLabel19;
        this.statLabel20 = statLabel20;
        this.statLabel21 = statLabel21;
        this.statLabel22 = statLabel22;
        this.statLabel23 = statLabel23;
        this.statLabel24 = statLabel24;
        this.statLabel25 = statLabel25;
        this.statLabel26 = statLabel26;
        this.statLabel27 = statLabel27;
        this.statLabel28 = statLabel28;
        this.statLabel29 = statLabel29;
        this.statLabel30 = statLabel30;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in order; the first missing one is named in the exception.
     */
    @NonNull
    public static PlayerStatsHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can still read the last id
        // tried.
        int id;
        // A labelled block, not a loop: break missingId jumps to the first statement after the
        // closing brace and skips the constructor call. The block itself can only be left by that
        // break or by the return at its end.
        missingId: {
            // The four groups are checked before any label, so a layout lacking both a group and a
            // label reports the group.
            id = ResourceIdsPrimary.generalGroup;
            Group generalGroup = ViewBindings.findChildViewById(rootView, id);
            if (generalGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.attackGroup;
            Group attackGroup = ViewBindings.findChildViewById(rootView, id);
            if (attackGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.defenceGroup;
            Group defenceGroup = ViewBindings.findChildViewById(rootView, id);
            if (defenceGroup == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.goalkeepingGroup;
            Group goalkeepingGroup = ViewBindings.findChildViewById(rootView, id);
            if (goalkeepingGroup == null) {
                break missingId;
            }

            // Labels are checked from 1 up to 30. For example, if labels 1 to 6 exist but 7 is
            // absent, the statLabel7 lookup returns null, id still holds
            // ResourceIdsPrimary.statLabel7, and labels 8 to 30 are never searched.
            id = ResourceIdsPrimary.statLabel1;
            AppCompatTextView statLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel1 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel2;
            AppCompatTextView statLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel2 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel3;
            AppCompatTextView statLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel3 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel4;
            AppCompatTextView statLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel4 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel5;
            AppCompatTextView statLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel5 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel6;
            AppCompatTextView statLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel6 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel7;
            AppCompatTextView statLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel7 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel8;
            AppCompatTextView statLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel8 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel9;
            AppCompatTextView statLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel9 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel10;
            AppCompatTextView statLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel10 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel11;
            AppCompatTextView statLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel11 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel12;
            AppCompatTextView statLabel12 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel12 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel13;
            AppCompatTextView statLabel13 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel13 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel14;
            AppCompatTextView statLabel14 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel14 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel15;
            AppCompatTextView statLabel15 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel15 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel16;
            AppCompatTextView statLabel16 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel16 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel17;
            AppCompatTextView statLabel17 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel17 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel18;
            AppCompatTextView statLabel18 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel18 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel19;
            AppCompatTextView statLabel19 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel19 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel20;
            AppCompatTextView statLabel20 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel20 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel21;
            AppCompatTextView statLabel21 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel21 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel22;
            AppCompatTextView statLabel22 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel22 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel23;
            AppCompatTextView statLabel23 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel23 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel24;
            AppCompatTextView statLabel24 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel24 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel25;
            AppCompatTextView statLabel25 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel25 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel26;
            AppCompatTextView statLabel26 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel26 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel27;
            AppCompatTextView statLabel27 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel27 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel28;
            AppCompatTextView statLabel28 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel28 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel29;
            AppCompatTextView statLabel29 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel29 == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.statLabel30;
            // Last of the thirty-four lookups; the binding is constructed only after it succeeds.
            AppCompatTextView statLabel30 = ViewBindings.findChildViewById(rootView, id);
            if (statLabel30 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many parameters share a
            // type, so swapping two labels here would still compile and would bind the wrong
            // views.
            return new PlayerStatsHeaderBinding(rootView, generalGroup, attackGroup, defenceGroup, goalkeepingGroup, statLabel1, statLabel2, statLabel3, statLabel4, statLabel5, statLabel6, statLabel7, statLabel8, statLabel9, statLabel10, statLabel11, statLabel12, statLabel13, statLabel14, statLabel15, statLabel16, statLabel17, statLabel18, statLabel19, statLabel20, statLabel21, statLabel22, statLabel23, statLabel24, statLabel25, statLabel26, statLabel27, statLabel28, statLabel29, statLabel30);
        }
        // The local String reuses the label's name, which Java allows because labels and variables
        // live in separate namespaces. getResourceName throws Resources.NotFoundException if id is
        // unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the same exception type and message prefix as the other bindings in this package
        // use for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout's children are inflated straight into parent, which becomes the root.
     */
    @NonNull
    public static PlayerStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation with no runtime check, so this test makes a null parent
        // fail here with the message parent instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // its result is not needed; the views to bind are found by searching parent.
        inflater.inflate(ResourceIdsSecondary.playerStatsHeaderLayout, parent);
        // bind receives parent as rootView, so getRoot on the returned binding is parent.
        return bind(parent);
    }
}
