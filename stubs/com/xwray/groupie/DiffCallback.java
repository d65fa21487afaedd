// Part of the Groupie stand-in (com.xwray.groupie:groupie): the diff behind Section and GroupAdapter updates.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.List;

/** Compares two flattened item lists by isSameAs / hasSameContentAs and reports the steps between them. */
class DiffCallback extends DiffUtil.Callback {

    private final List<Item> oldItems;
    private final List<Item> newItems;

    private DiffCallback(List<Item> oldItems, List<Item> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    static List<Item> flatten(@NonNull List<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    static void dispatch(List<Item> oldItems, List<Item> newItems, ListUpdateCallback callback) {
        DiffUtil.calculateDiff(new DiffCallback(oldItems, newItems), true).dispatchUpdatesTo(callback);
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
    }

    /**
     * With no getChangePayload override, DiffUtil reports each change with a null payload, whereas
     * Groupie's own DiffCallback takes the payload from Item.getChangePayload.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
    }
}
