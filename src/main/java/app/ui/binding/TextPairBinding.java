/*
 * Binds a LinearLayout containing a label TextView and a value TextView. bind looks the two up by
 * id, label first, and throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView label;

    /**
     * The label comes before the value in the arguments, the reverse of the field declarations.
     * Swapping the two at the call site would silently exchange the displayed texts.
     */
    private TextPairBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.label = textView;
        this.value = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.pairLabel;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = ResourceIdsPrimary.pairValue;
            TextView value = ViewBindings.findChildViewById(view, id);
            if (value != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new TextPairBinding((LinearLayout) view, label, value);
            }
        }
        // id holds pairLabel if the first lookup failed, or pairValue if only the second one did.
        // That is the name the message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
