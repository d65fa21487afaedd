/*
 * Wraps a view tree that holds an image view and a text view, giving typed access to both after
 * checking that they exist. Callers either inflate the layout into a parent with inflate, which
 * then binds that parent, or call bind on a tree already built. Both routes end in the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;
import app.resources.ResourceIdsSecondary;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    private IconLabelBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump past the return. id then still holds the ID of
        // the view that was not found, so the error names the first missing child and the later
        // lookups are skipped.
        missingId: {
            id = ResourceIdsPrimary.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconLabelBinding(rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's children are inflated straight into the parent, which becomes the root.
        inflater.inflate(ResourceIdsSecondary.iconLabel, parent);
        return bind(parent);
    }
}
