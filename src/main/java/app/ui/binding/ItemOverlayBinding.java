/*
 * Gives typed access to a ConstraintLayout item with a divider, a label, an icon, a badge and a
 * Group helper. bind looks up the five children in order and passes them to the private
 * constructor, or throws naming the first id it could not find. The root is cast to
 * ConstraintLayout only when the instance is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class ItemOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Plain View type, so this lookup accepts any view class for the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * A ConstraintLayout Group that changes the visibility of the views it references together; it
   * is required like every other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemOverlayBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView label, @NonNull Group group, @NonNull ImageView icon,
      @NonNull ImageView badge) {
    this.root = root;
    this.divider = divider;
    this.label = label;
    this.group = group;
    this.icon = icon;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIdsPrimary.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The only type check on the root comes here, after every lookup; a non-ConstraintLayout
      // root fails with ClassCastException.
      return new ItemOverlayBinding((ConstraintLayout) rootView, divider, label, group, icon,
          badge);
    }
    // If both icon and badge are missing, the message names icon, since id was last set to the
    // icon constant before the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
