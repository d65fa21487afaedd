/*
 * Binds a ConstraintLayout root with a required close view and a message text. They are found in
 * that order inside a labelled block, which breaks to the throw on the first null and names its
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

public final class VideoSetting implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the match_restriction_close id and typed only as View, so any view class there
   * satisfies the lookup.
   */
  @NonNull
  public final View scoreInfoClose;

  @NonNull
  public final TextView message;

  private VideoSetting(@NonNull ConstraintLayout root, @NonNull View scoreInfoClose, @NonNull TextView message) {
    this.root = root;
    this.scoreInfoClose = scoreInfoClose;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoSetting bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.match_restriction_close;
      View scoreInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfoClose == null) {
        break missingId;
      }

      id = R.id.match_restriction_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Both children were found, so the constructor gets no nulls; the root cast can still fail
      // for a root that is not a ConstraintLayout.
      return new VideoSetting((ConstraintLayout) rootView, scoreInfoClose, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
