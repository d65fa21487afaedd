/*
 * Stand-in for simple-stack's History (com.zhuinden:simple-stack, not served by the registry):
 * an immutable list of navigation keys whose last element is the top.
 */
package com.zhuinden.simplestack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class History<T> extends AbstractList<T> {

    private final List<T> keys;

    private History(List<T> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    @SafeVarargs
    public static <T> History<T> of(T... keys) {
        return new History<>(Arrays.asList(keys));
    }

    public static <T> History<T> from(List<? extends T> keys) {
        return new History<>(new ArrayList<T>(keys));
    }

    /** The top key, the last of the list. */
    @SuppressWarnings("unchecked")
    public <K extends T> K top() {
        if (keys.isEmpty()) {
            throw new IllegalStateException("Cannot obtain elements from an empty history");
        }
        return (K) keys.get(keys.size() - 1);
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
