/*
 * Binds a screen whose root is a CoordinatorLayout holding a collapsing app bar with header image,
 * logo, toolbar and texts, plus a progress bar, an empty-state text, and tabs above a ViewPager.
 * bind resolves thirteen child views by id in order and casts the root once for the coordinator
 * field. The first missing id aborts binding with a NullPointerException that names it. The
 * constructor is private and only stores references, so instances come only from bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources.ResourceIdsPrimary;

import au.com.norvilio.utils.view.TopAlignedImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CollapsingTabsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as root, because bind fills both from the one rootView, so code may use either
   * name.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The view under header_image must be a TopAlignedImageView; a plain ImageView there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TopAlignedImageView headerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final ViewPager viewPager;

  private CollapsingTabsBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TopAlignedImageView headerImage, @NonNull ImageView logoImage,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView statusText, @NonNull ProgressBar progressBar, @NonNull TextView emptyText,
      @NonNull TabLayout tabLayout, @NonNull View tabDivider, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.tabLayout = tabLayout;
    this.tabDivider = tabDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Lookups run top to bottom in field order, with viewId reassigned just before each one so that
   * after a break it names the first absent view. For example, a layout lacking status_text yields
   * a message for status_text, and progress_bar and the later ids are never searched.
   */
  @NonNull
  public static CollapsingTabsBinding bind(@NonNull View rootView) {
    int viewId = ResourceIdsPrimary.app_bar;
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, viewId);
      if (appBar == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Taken midway, after the two app bar lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException only when app_bar and collapsing_toolbar
      // exist; otherwise the missing-view exception comes first. The cast does not touch viewId,
      // which still holds collapsing_toolbar until the next assignment.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      viewId = ResourceIdsPrimary.header_image;
      TopAlignedImageView headerImage = ViewBindings.findChildViewById(rootView, viewId);
      if (headerImage == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, viewId);
      if (logoImage == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, viewId);
      if (toolbar == null) {
        break missingId;
      }

      // title_text is an id also used by other bindings; the search is scoped to this rootView, so
      // it resolves to this layout's own view.
      viewId = ResourceIdsPrimary.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
      if (titleText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
      if (subtitleText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
      if (statusText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
      if (progressBar == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
      if (emptyText == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (tabLayout == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.tab_divider;
      View tabDivider = ViewBindings.findChildViewById(rootView, viewId);
      if (tabDivider == null) {
        break missingId;
      }

      viewId = ResourceIdsPrimary.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, viewId);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as coordinator.
      return new CollapsingTabsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinator, headerImage, logoImage, toolbar, titleText, subtitleText, statusText,
          progressBar, emptyText, tabLayout, tabDivider, viewPager);
    }
    // Only break statements reach this line; getResourceName gives the full resource name for
    // viewId and throws Resources.NotFoundException for an id absent from resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
  }
}
