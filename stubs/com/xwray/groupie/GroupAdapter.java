// Stand-in for Groupie (com.xwray.groupie:groupie), not served by the registry: GroupAdapter.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a list of groups; each item's layout is its view type. */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    @Nullable private OnItemClickListener onItemClickListener;
    private int spanCount = 1;
    @Nullable private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    private final GroupDataObserver groupDataObserver = new GroupDataObserver() {
        @Override public void onChanged(@NonNull Group group) {
            notifyItemRangeChanged(getAdapterPosition(group), group.getItemCount());
        }
        @Override public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
        }
        @Override public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
            notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
        }
        @Override public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
            notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
        }
        @Override public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
            int offset = getAdapterPosition(group);
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    };

    public void add(@NonNull Group group) {
        add(groups.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        groups.add(index, group);
        group.registerGroupDataObserver(groupDataObserver);
        int count = group.getItemCount();
        if (count > 0) notifyItemRangeInserted(getAdapterPosition(group), count);
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : newGroups) add(group);
    }

    public void remove(@NonNull Group group) {
        int position = getAdapterPosition(group);
        if (position < 0) return;
        groups.remove(group);
        group.unregisterGroupDataObserver(groupDataObserver);
        if (group.getItemCount() > 0) notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(groupDataObserver);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the groups; rows that are the same as before are kept and rebound if changed. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        List<Item> before = DiffCallback.flatten(groups);
        for (Group group : groups) group.unregisterGroupDataObserver(groupDataObserver);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) group.registerGroupDataObserver(groupDataObserver);
        DiffCallback.dispatch(before, DiffCallback.flatten(groups), new AdapterListUpdateCallback(this));
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Item getItem(int position) {
        int count = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < count + size) return group.getItem(position - count);
            count += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + count + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    /** The top-level group holding the item; IndexOutOfBoundsException when none does. */
    @NonNull
    public Group getGroup(@NonNull Item item) {
        for (Group group : groups) {
            if (group.getPosition(item) >= 0) return group;
        }
        throw new IndexOutOfBoundsException("Item is not in this adapter");
    }

    public int getAdapterPosition(@NonNull Item item) {
        int count = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return count + position;
            count += group.getItemCount();
        }
        return -1;
    }

    public int getAdapterPosition(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index == -1) return -1;
        int count = 0;
        for (int i = 0; i < index; i++) count += groups.get(i).getItemCount();
        return count;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item<VH> item = getItem(position);
        holder.bind(item, onItemClickListener);
        item.bind(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.unbind(holder);
    }
}
