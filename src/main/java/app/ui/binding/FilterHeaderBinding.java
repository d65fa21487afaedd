/*
 * Holds the filter header's radio group and its three buttons. The constructor looks them up
 * through a shared find helper, so the first missing view aborts construction and no partly filled
 * binding can exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.norvilio.R;

/**
 * The ladder's filter header: three radio buttons in one group, one per filter mode.
 */
public final class FilterHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup modeGroup;

    @NonNull
    public final RadioButton basicRadio;

    @NonNull
    public final RadioButton advancedRadio;

    @NonNull
    public final RadioButton formRadio;

    private FilterHeaderBinding(@NonNull View rootView) {
        // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
        // before any child is searched.
        this.rootView = (LinearLayout) rootView;
        modeGroup = find(rootView, R.id.mode_group);
        basicRadio = find(rootView, R.id.mode_regular);
        advancedRadio = find(rootView, R.id.mode_advanced);
        formRadio = find(rootView, R.id.mode_form);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Every view is required: a missing one fails with its id's name. */
    @NonNull
    public static FilterHeaderBinding bind(@NonNull View rootView) {
        return new FilterHeaderBinding(rootView);
    }

    /**
     * T is inferred from the field being assigned. The result is not checked here, so a view of
     * the wrong type fails at that field's assignment in the constructor with ClassCastException.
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
