/*
 * Binds the player stat card layout. bind hands the root to the private constructor, which casts
 * it and fills each field through find. All lookups therefore happen during construction, and a
 * failed one leaves no binding at all.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.norvilio.R;

/**
 * A player stat card: the stat's name, the leader's photo, name and value, and the team's background and logo.
 */
public final class PlayerStatBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView statName;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView teamBackground;

    @NonNull
    public final ImageView playerImage;

    @NonNull
    public final ImageView teamLogo;

    private PlayerStatBinding(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException even when every child exists.
        this.rootView = (ConstraintLayout) rootView;
        // Fields are filled in declaration order. The first absent id ends construction, so a
        // missing statName is reported before any later view.
        statName = find(rootView, R.id.player_stat_name);
        titleText = find(rootView, R.id.player_stat_title);
        valueText = find(rootView, R.id.player_stat_value);
        divider = find(rootView, R.id.player_stat_divider);
        teamBackground = find(rootView, R.id.player_stat_team_background);
        playerImage = find(rootView, R.id.player_stat_player_image);
        teamLogo = find(rootView, R.id.player_stat_team_logo);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Every view is required: a missing one fails with its id's name. */
    @NonNull
    public static PlayerStatBinding bind(@NonNull View rootView) {
        return new PlayerStatBinding(rootView);
    }

    /**
     * T is inferred from the field being assigned. A view found under the id but of another type
     * fails with ClassCastException at that assignment in the constructor, not in this method.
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
