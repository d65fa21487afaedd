/*
 * Binds a ConstraintLayout root with one RecyclerView child. bind looks the list up by the
 * recycler ID and throws the missing-view NullPointerException if it is absent; otherwise it
 * stores the root and the list for getRoot and the public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIdsPrimary;

/**
 * View binding for a layout holding a single RecyclerView.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final RecyclerView list;

    private RecyclerBinding(@NonNull ConstraintLayout rootView,
                            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        int id = ResourceIdsPrimary.recycler;
        // findChildViewById searches the root's descendants, not the root itself. Passing the
        // RecyclerView itself as view would therefore fail this lookup.
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) throw missing(view, id);
        return new RecyclerBinding((ConstraintLayout) view, list);
    }

    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
