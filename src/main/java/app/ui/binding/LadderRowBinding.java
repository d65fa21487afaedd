/*
 * Binds one ladder row's twenty-one child views in the constructor through a find helper that
 * throws with the missing view's resource name, so a finished binding holds every view. Besides
 * the team logo, the position-change image and five result images, it keeps eleven text views for
 * the position, name, figures and odds, and three Groups for the basic, advanced and form sets.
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
 * One ladder row: position, arrow, logo, name, the figures of each filter mode (one Group each), form pills and odds.
 */
public final class LadderRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView teamLogo;

    @NonNull
    public final ImageView positionChange;

    /**
     * last5Result1 to last5Result5 are five separate fields rather than an array, so code that
     * fills them must address each one by name.
     */
    @NonNull
    public final ImageView last5Result1;

    @NonNull
    public final ImageView last5Result2;

    @NonNull
    public final ImageView last5Result3;

    @NonNull
    public final ImageView last5Result4;

    @NonNull
    public final ImageView last5Result5;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final TextView gamesPlayed;

    @NonNull
    public final TextView gamesWon;

    @NonNull
    public final TextView gamesDrawn;

    @NonNull
    public final TextView gamesLost;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView goalsFor;

    @NonNull
    public final TextView goalsAgainst;

    @NonNull
    public final TextView goalDifference;

    @NonNull
    public final TextView oddsValue;

    /**
     * Setting visibility on one of these Groups applies it to every view the Group references, so
     * one call changes a whole set of row views.
     */
    @NonNull
    public final Group basicGroup;

    @NonNull
    public final Group advancedGroup;

    @NonNull
    public final Group formGroup;

    private LadderRowBinding(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once.
        this.rootView = (ConstraintLayout) rootView;
        // Lookups run in field order, so when several views are missing the error names the
        // earliest one in this list.
        teamLogo = find(rootView, R.id.ladder_team_logo);
        positionChange = find(rootView, R.id.ladder_position_change);
        last5Result1 = find(rootView, R.id.ladder_result1);
        last5Result2 = find(rootView, R.id.ladder_result2);
        last5Result3 = find(rootView, R.id.ladder_result3);
        last5Result4 = find(rootView, R.id.ladder_result4);
        last5Result5 = find(rootView, R.id.ladder_result5);
        position = find(rootView, R.id.ladder_position);
        teamName = find(rootView, R.id.ladder_team_name);
        gamesPlayed = find(rootView, R.id.ladder_played);
        gamesWon = find(rootView, R.id.ladder_won);
        gamesDrawn = find(rootView, R.id.ladder_drawn);
        gamesLost = find(rootView, R.id.ladder_lost);
        points = find(rootView, R.id.ladder_points);
        goalsFor = find(rootView, R.id.ladder_goals_for);
        goalsAgainst = find(rootView, R.id.ladder_goals_against);
        goalDifference = find(rootView, R.id.ladder_goal_difference);
        oddsValue = find(rootView, R.id.ladder_odds_value);
        basicGroup = find(rootView, R.id.ladder_row_basic);
        advancedGroup = find(rootView, R.id.ladder_row_advanced);
        formGroup = find(rootView, R.id.ladder_row_form);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Every view is required: a missing one fails with its id's name. */
    @NonNull
    public static LadderRowBinding bind(@NonNull View rootView) {
        return new LadderRowBinding(rootView);
    }

    /**
     * findChildViewById searches beneath rootView. The result is returned unchecked as T, so a
     * wrong view type fails at the constructor's assignment rather than here.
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
