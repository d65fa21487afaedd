/*
 * Wraps a view that is itself a LinearLayout, with no child lookups; bind checks for null, casts
 * the root and stores it in both fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  private LinearBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout) {
    this.root = root;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearBinding bind(@NonNull View rootView) {
    // Null fails here with a NullPointerException whose message is rootView; a root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearBinding((LinearLayout) rootView, linearLayout);
  }
}
