/*
 * Binds a ConstraintLayout row holding a SwitchCompat and its label. bind looks up toggle_switch,
 * then switch_label_text, and throws a NullPointerException with the first missing id's name. The
 * root is then cast once and stored both as root and as container.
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

public final class SwitchRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView labelText;

  /**
   * The same instance as root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  private SwitchRowBinding2(@NonNull ConstraintLayout root, @NonNull SwitchCompat toggleSwitch,
      @NonNull TextView labelText, @NonNull ConstraintLayout container) {
    this.root = root;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwitchRowBinding2 bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.toggle_switch;
    missingId: {
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, viewId);
      if (toggleSwitch == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.switch_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
      if (labelText == null) {
        break missingId;
      }

      // Placed after both lookups, so a missing child is reported before a root of the wrong class
      // would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new SwitchRowBinding2((ConstraintLayout) rootView, toggleSwitch, labelText, container);
    }
    // viewId names toggle_switch or switch_label_text, depending on which search broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
