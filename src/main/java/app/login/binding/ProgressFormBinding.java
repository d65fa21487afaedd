/*
 * Binds a form whose NestedScrollView root holds a button, a toolbar, a message text, one
 * TextInputView, a progress bar and a caption. bind checks these six children in the order the
 * fields are declared and throws a NullPointerException naming the first missing id. Otherwise it
 * hands them to the private constructor.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvilio.login.ActivityLayouts;
import com.norvilio.login.view.TextInputView;

public final class ProgressFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputView input;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView caption;

  private ProgressFormBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull Toolbar toolbar, @NonNull TextView message, @NonNull TextInputView input,
      @NonNull ProgressBar progressBar, @NonNull TextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.message = message;
    this.input = input;
    this.progressBar = progressBar;
    this.caption = caption;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already inflated root; nothing here inflates or attaches views.
   */
  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ActivityLayouts.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ActivityLayouts.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // message is read from message_text and input from email_input, so these generic field names
      // stand for those views.
      id = ActivityLayouts.message_text;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ActivityLayouts.email_input;
      TextInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ActivityLayouts.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A failure at this last step still discards the five views found before it; no partial
      // binding is returned.
      id = ActivityLayouts.caption_text;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root and throws ClassCastException for any other
      // type.
      return new ProgressFormBinding((NestedScrollView) rootView, button, toolbar, message, input,
          progressBar, caption);
    }
    // The id here is the one whose lookup broke out of the block, for example caption_text when
    // only the caption is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
