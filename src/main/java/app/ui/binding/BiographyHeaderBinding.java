/*
 * Finds the title, divider and subtitle under the given root and keeps them in final fields. If
 * any of them is absent, bind fails at once with that view's resource name. The root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

public final class BiographyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  private BiographyHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull View divider, @NonNull TextView subtitle) {
    this.root = root;
    this.title = title;
    this.divider = divider;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BiographyHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.biography_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.biography_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.biography_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast comes only after all three views were found, so a root of another type fails here
      // with a ClassCastException.
      return new BiographyHeaderBinding((ConstraintLayout) rootView, title, divider, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
