/*
 * Binds a small layout rooted in a ConstraintLayout with a text, a button and an accent view, all
 * required. bind looks them up in that order inside a labelled block. The first null breaks out
 * with id naming it, and the code after the block turns that id into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

public final class TextActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button button;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View accent;

  private TextActionBinding(@NonNull ConstraintLayout root, @NonNull TextView text, @NonNull Button button, @NonNull View accent) {
    this.root = root;
    this.text = text;
    this.button = button;
    this.accent = accent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_action_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_action_accent;
      View accent = ViewBindings.findChildViewById(rootView, id);
      if (accent == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a wrong root class is reported
      // only when the children exist.
      return new TextActionBinding((ConstraintLayout) rootView, text, button, accent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
