/*
 * Gives typed access to a ConstraintLayout whose only required child is a message TextView. With a
 * single lookup, bind needs no labeled block: it throws at once, naming the id, if the child is
 * missing, and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

public final class MessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView messageText;

  private MessageBinding(@NonNull ConstraintLayout root, @NonNull TextView messageText) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    int id = ResourceIdsPrimary.messageText;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing child is reported before a
    // wrong root type would be.
    return new MessageBinding((ConstraintLayout) rootView, messageText);
  }
}
