/*
 * Binds the season layout rooted in a CoordinatorLayout. bind first takes the two optional views
 * without any check, then walks the six required ones in order. On the first missing one it breaks
 * out of a labelled block so the code after it can name that id. Callers get a binding in which
 * only collapsingToolbar and headerImage may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the season summary. The collapsing toolbar and its header image are optional; the
 * toolbar, the season name (in its container) and the two tabs (in theirs) are required.
 */
public final class SeasonBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Null when the bound layout has no view with this id; check before use.
     */
    @Nullable
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Found independently of collapsingToolbar and may be null on its own; one being present says
     * nothing about the other.
     */
    @Nullable
    public final ImageView headerImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView seasonName;

    /**
     * A plain View, so any view class is accepted under this id. The seasonName lookup is separate
     * and doesn't check that seasonName sits inside it.
     */
    @NonNull
    public final View seasonNameContainer;

    @NonNull
    public final View tabsContainer;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final TextView secondTab;

    private SeasonBinding(@NonNull CoordinatorLayout root,
            @Nullable CollapsingToolbarLayout collapsingToolbar, @Nullable ImageView headerImage,
            @NonNull Toolbar toolbar, @NonNull TextView seasonName, @NonNull View seasonNameContainer,
            @NonNull View tabsContainer, @NonNull TextView firstTab, @NonNull TextView secondTab) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.seasonName = seasonName;
        this.seasonNameContainer = seasonNameContainer;
        this.tabsContainer = tabsContainer;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SeasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The optional lookups pass their ids straight in and neither update id nor break, so
            // their absence never reaches the throw. id is first set for the toolbar.
            CollapsingToolbarLayout collapsingToolbar =
                    ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.collapsingToolbar);
            ImageView headerImage = ViewBindings.findChildViewById(rootView, ResourceIdsPrimary.headerImage);

            // Example: a layout with no collapsing toolbar or header image but all six required
            // views binds with both optional fields null. Remove firstTab instead and bind throws,
            // naming its id.
            id = ResourceIdsPrimary.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.seasonName;
            TextView seasonName = ViewBindings.findChildViewById(rootView, id);
            if (seasonName == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.seasonNameContainer;
            View seasonNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (seasonNameContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.tabsContainer;
            View tabsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabsContainer == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.firstTab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = ResourceIdsPrimary.secondTab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            // The root is cast only after all lookups, and the optional nulls pass unchanged into
            // the constructor.
            return new SeasonBinding((CoordinatorLayout) rootView, collapsingToolbar, headerImage,
                    toolbar, seasonName, seasonNameContainer, tabsContainer, firstTab, secondTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
