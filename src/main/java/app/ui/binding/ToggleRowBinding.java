/*
 * Gives typed access to a ConstraintLayout row with a SwitchCompat and its label TextView. bind
 * looks up the switch first and the label second, and throws naming the first one that is missing.
 * Only when both exist is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The lookup result is assigned to a SwitchCompat variable, so a view of another class under
   * this id makes bind fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView toggleLabel;

  private ToggleRowBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat toggle,
      @NonNull TextView toggleLabel) {
    this.root = root;
    this.toggle = toggle;
    this.toggleLabel = toggleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.toggleLabel;
      TextView toggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (toggleLabel == null) {
        break missingId;
      }

      return new ToggleRowBinding((ConstraintLayout) rootView, toggle, toggleLabel);
    }
    // When both are missing, the message names the toggle id, because the switch is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
