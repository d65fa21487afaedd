/*
 * Binds a layout whose root is itself a single TextView, exposing that one view both as the root
 * and as label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding2 implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView label;

    private TextOnlyBinding2(@NonNull TextView rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.label = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static TextOnlyBinding2 bind(@NonNull View rootView) {
        // Explicit null guard, throwing with the parameter name "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextView textView = (TextView)rootView;
            // No child lookup is made. The root is cast to TextView and passed twice, so label and
            // getRoot return the same object, and a non-TextView root fails with
            // ClassCastException.
            return new TextOnlyBinding2(textView, textView);
        }
    }
}
