/*
 * Wraps a layout's root view as a ViewBinding that has no child views to look up, so bind cannot
 * fail on a missing view and getRoot returns the very view it was given.
 */
package app.recycler.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.norvilio.R;

public final class BackgroundBinding implements ViewBinding {
  @NonNull
  private final View root;

  private BackgroundBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BackgroundBinding bind(@NonNull View rootView) {
    return new BackgroundBinding(rootView);
  }
}
