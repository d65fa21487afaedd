/*
 * Stand-in for simple-stack's StateChange (not served): the keys before and after one change of
 * a Backstack, and its direction.
 */
package com.zhuinden.simplestack;

public final class StateChange {

    public static final int REPLACE = 0;
    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;

    private final History<Object> previousKeys;
    private final History<Object> newKeys;
    private final int direction;

    StateChange(History<Object> previousKeys, History<Object> newKeys, int direction) {
        this.previousKeys = previousKeys;
        this.newKeys = newKeys;
        this.direction = direction;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getPreviousKeys() {
        return (History<T>) previousKeys;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getNewKeys() {
        return (History<T>) newKeys;
    }

    public <T> T topNewKey() {
        return newKeys.top();
    }

    public int getDirection() {
        return direction;
    }
}
