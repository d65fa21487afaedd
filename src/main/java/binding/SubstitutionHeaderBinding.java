/*
 * Wraps the substitutes-header layout once its one label has been found. The root is cast to
 * FrameLayout only after that check passes.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import au.com.norvilio.R;

/**
 * The substitutes header of the lineups list: a label on a coloured row.
 */
public final class SubstitutionHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView label;

    private SubstitutionHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubstitutionHeaderBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the root itself. If the FrameLayout root were given the
        // label id, the root would be returned and would then fail the TextView cast.
        TextView label = rootView.findViewById(R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label));
        }
        return new SubstitutionHeaderBinding((FrameLayout) rootView, label);
    }
}
