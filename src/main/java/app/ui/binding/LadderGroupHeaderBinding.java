/*
 * Binds the ladder group header's thirteen views in the constructor: the group name, a basic label
 * and value, six column views, the odds logo and three Groups. A shared find helper throws on the
 * first missing id with its resource name, so a built binding always holds every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.norvilio.R;

/**
 * A ladder group's header: its name, the column labels of each filter mode (one Group each) and the odds logo.
 */
public final class LadderGroupHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView groupNameText;

    @NonNull
    public final TextView basicLabel;

    @NonNull
    public final TextView basicValue;

    /**
     * infoView through pointsView are typed as plain View, so callers get no widget-specific
     * methods on them without a cast.
     */
    @NonNull
    public final View infoView;

    @NonNull
    public final View homeView;

    @NonNull
    public final View awayView;

    @NonNull
    public final View drawView;

    @NonNull
    public final View formView;

    @NonNull
    public final View pointsView;

    @NonNull
    public final ImageView oddsLogo;

    /**
     * Setting a Group's visibility applies it to every view the Group references, so each of these
     * three switches a whole set of header views in one call.
     */
    @NonNull
    public final Group headerBasicGroup;

    @NonNull
    public final Group headerAdvancedGroup;

    @NonNull
    public final Group headerFormGroup;

    private LadderGroupHeaderBinding(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
        // before any child is searched.
        this.rootView = (ConstraintLayout) rootView;
        groupNameText = find(rootView, R.id.ladder_group_name);
        basicLabel = find(rootView, R.id.basic_label);
        basicValue = find(rootView, R.id.basic_value);
        infoView = find(rootView, R.id.info_view);
        homeView = find(rootView, R.id.home_view);
        awayView = find(rootView, R.id.away_view);
        drawView = find(rootView, R.id.draw_view);
        formView = find(rootView, R.id.form_view);
        pointsView = find(rootView, R.id.points_view);
        oddsLogo = find(rootView, R.id.ladder_odds_logo);
        headerBasicGroup = find(rootView, R.id.ladder_header_basic);
        headerAdvancedGroup = find(rootView, R.id.ladder_header_advanced);
        headerFormGroup = find(rootView, R.id.ladder_header_form);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Every view is required: a missing one fails with its id's name. */
    @NonNull
    public static LadderGroupHeaderBinding bind(@NonNull View rootView) {
        return new LadderGroupHeaderBinding(rootView);
    }

    /**
     * The found view is returned as T without a check here, so a view of another type fails at the
     * field assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
