// Stand-in for Groupie (com.xwray.groupie:groupie), not served by the registry: Group.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of adapter items: a single Item or a nesting of groups. */
public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item within this group, or -1. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
