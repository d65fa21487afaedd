/*
 * Stand-in for simple-stack's Backstack (com.zhuinden:simple-stack, not served by the registry).
 * Holds the history of navigation keys; each change goes to the StateChanger, and once it is
 * complete, to the completion listeners. Changes made while no StateChanger is set, or while one
 * is in progress, wait in order.
 */
package com.zhuinden.simplestack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Backstack {

    public interface CompletionListener {
        void stateChangeCompleted(StateChange stateChange);
    }

    private History<Object> history = History.of();
    private StateChanger stateChanger;
    private boolean changing;
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private final List<CompletionListener> completionListeners = new ArrayList<>();

    /** Sets the first history; it reaches the StateChanger once one is set. */
    public void setup(List<?> initialKeys) {
        pending.add(new Object[] {History.from(initialKeys), StateChange.REPLACE});
    }

    public void setStateChanger(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        runPending();
    }

    public void removeStateChanger() {
        this.stateChanger = null;
    }

    public boolean hasStateChanger() {
        return stateChanger != null;
    }

    /** Goes to the key: back to it if it is in the history already, else forward onto it. */
    public void goTo(Object key) {
        List<Object> keys = new ArrayList<>(currentTarget());
        int index = keys.indexOf(key);
        if (index >= 0) {
            if (index == keys.size() - 1) {
                return;
            }
            setHistory(History.from(keys.subList(0, index + 1)), StateChange.BACKWARD);
        } else {
            keys.add(key);
            setHistory(History.from(keys), StateChange.FORWARD);
        }
    }

    /** Goes back one key; false when only one key is left. */
    public boolean goBack() {
        List<Object> keys = currentTarget();
        if (keys.size() <= 1) {
            return false;
        }
        setHistory(History.from(keys.subList(0, keys.size() - 1)), StateChange.BACKWARD);
        return true;
    }

    public void setHistory(List<?> newHistory, int direction) {
        pending.add(new Object[] {History.from(newHistory), direction});
        runPending();
    }

    public <T> History<T> getHistory() {
        @SuppressWarnings("unchecked")
        History<T> keys = (History<T>) history;
        return keys;
    }

    public <T> T top() {
        return history.isEmpty() ? null : history.<T>top();
    }

    public void addStateChangeCompletionListener(CompletionListener listener) {
        completionListeners.add(listener);
    }

    public void removeStateChangeCompletionListener(CompletionListener listener) {
        completionListeners.remove(listener);
    }

    /** The history the backstack is heading for: the last queued one, or the current one. */
    @SuppressWarnings("unchecked")
    private List<Object> currentTarget() {
        return pending.isEmpty() ? history : (List<Object>) pending.getLast()[0];
    }

    @SuppressWarnings("unchecked")
    private void runPending() {
        if (changing || stateChanger == null || pending.isEmpty()) {
            return;
        }
        Object[] next = pending.poll();
        final StateChange stateChange = new StateChange(history, (History<Object>) next[0], (Integer) next[1]);
        changing = true;
        stateChanger.handleStateChange(stateChange, new StateChanger.Callback() {
            @Override
            public void stateChangeComplete() {
                history = stateChange.getNewKeys();
                changing = false;
                for (CompletionListener listener : new ArrayList<>(completionListeners)) {
                    listener.stateChangeCompleted(stateChange);
                }
                runPending();
            }
        });
    }
}
