// Stand-in for Groupie (com.xwray.groupie:groupie), not served by the registry: Section.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of groups between an optional header and footer. While the body is empty the placeholder
 * (if any) stands in for it; with hideWhenEmpty an empty section shows nothing at all. Every change
 * reaches the observers as the inserts, removes, moves and changes between what was shown and what
 * is shown now.
 */
public class Section implements Group, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();
    private final List<Group> children = new ArrayList<>();
    @Nullable private Group header;
    @Nullable private Group footer;
    @Nullable private Group placeholder;
    private boolean hideWhenEmpty = false;
    /** The items as last reported to the observers. */
    private List<Item> shown = new ArrayList<>();

    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int position, @NonNull Group group) {
        children.add(position, group);
        group.registerGroupDataObserver(this);
        refresh();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
        }
        refresh();
    }

    public void remove(@NonNull Group group) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) == group) {
                children.remove(i);
                group.unregisterGroupDataObserver(this);
                refresh();
                return;
            }
        }
    }

    public void clear() {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        refresh();
    }

    /** Replaces the body with these groups; rows that are the same as before are kept and rebound if changed. */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
        }
        refresh();
    }

    /** A copy of the body groups. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    /**
     * The number of groups, as Groupie counts them: the header and footer while shown, the
     * placeholder while it stands in for the body, and every body group.
     */
    public int getGroupCount() {
        boolean decorated = decorationsShown();
        return (decorated && header != null ? 1 : 0) + (placeholderShown() ? 1 : 0) + children.size()
                + (decorated && footer != null ? 1 : 0);
    }

    /** Group 0 is the header while it is shown, then the placeholder while shown, the body groups, the footer. */
    @NonNull
    public Group getGroup(int position) {
        boolean decorated = decorationsShown();
        if (decorated && header != null && position-- == 0) return header;
        if (placeholderShown() && position-- == 0) return placeholder;
        if (position == children.size() && decorated && footer != null) return footer;
        return children.get(position);
    }

    public void setHeader(@NonNull Group group) {
        if (header != null) header.unregisterGroupDataObserver(this);
        header = group;
        group.registerGroupDataObserver(this);
        refresh();
    }

    public void removeHeader() {
        if (header != null) header.unregisterGroupDataObserver(this);
        header = null;
        refresh();
    }

    public void setFooter(@NonNull Group group) {
        if (footer != null) footer.unregisterGroupDataObserver(this);
        footer = group;
        group.registerGroupDataObserver(this);
        refresh();
    }

    public void removeFooter() {
        if (footer != null) footer.unregisterGroupDataObserver(this);
        footer = null;
        refresh();
    }

    public void setPlaceholder(@NonNull Group group) {
        if (placeholder != null) placeholder.unregisterGroupDataObserver(this);
        placeholder = group;
        group.registerGroupDataObserver(this);
        refresh();
    }

    public void removePlaceholder() {
        if (placeholder != null) placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
        refresh();
    }

    public void setHideWhenEmpty(boolean hide) {
        hideWhenEmpty = hide;
        refresh();
    }

    private boolean isBodyEmpty() {
        for (Group group : children) {
            if (group.getItemCount() > 0) return false;
        }
        return true;
    }

    /** The header and footer are hidden only while an empty section hides itself. */
    private boolean decorationsShown() {
        return !(hideWhenEmpty && isBodyEmpty());
    }

    private boolean placeholderShown() {
        return placeholder != null && !hideWhenEmpty && isBodyEmpty();
    }

    private List<Group> visibleGroups() {
        List<Group> visible = new ArrayList<>();
        boolean empty = isBodyEmpty();
        if (hideWhenEmpty && empty) return visible;
        if (header != null) visible.add(header);
        if (empty && placeholder != null) visible.add(placeholder);
        else visible.addAll(children);
        if (footer != null) visible.add(footer);
        return visible;
    }

    /** Position of the group's first item in this section, or -1 while it is not shown. */
    private int offsetOf(Group group) {
        int offset = 0;
        for (Group visible : visibleGroups()) {
            if (visible == group) return offset;
            offset += visible.getItemCount();
        }
        return -1;
    }

    private void refresh() {
        List<Item> before = shown;
        List<Item> after = DiffCallback.flatten(visibleGroups());
        shown = after;
        if (observers.isEmpty()) return;
        DiffCallback.dispatch(before, after, new ListUpdateCallback() {
            @Override public void onInserted(int position, int count) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(Section.this, position, count);
            }
            @Override public void onRemoved(int position, int count) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(Section.this, position, count);
            }
            @Override public void onMoved(int fromPosition, int toPosition) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemMoved(Section.this, fromPosition, toPosition);
            }
            @Override public void onChanged(int position, int count, @Nullable Object payload) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(Section.this, position, count, payload);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        return shown.get(position);
    }

    @Override
    public int getPosition(@NonNull Item item) {
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i) == item) return i;
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        if (!observers.contains(groupDataObserver)) observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    // A child's changes: row changes pass on in place, anything else is diffed against what was shown.

    @Override
    public void onChanged(@NonNull Group group) {
        refresh();
        onItemRangeChanged(group, 0, group.getItemCount(), null);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        int offset = offsetOf(group);
        if (offset < 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(this, offset + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        refresh();
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        refresh();
    }
}
