/*
 * Keeps a set of state listeners and forwards each state object to all of them. Every method locks
 * the dispatcher, so adds, removes and notifications never overlap.
 */
package app.playcore;

import androidx.annotation.GuardedBy;

import java.util.HashSet;
import java.util.Set;

import com.google.android.play.core.listener.StateUpdatedListener;

public final class StateUpdateDispatcher {
    @GuardedBy("this")
    protected final Set<StateUpdatedListener> listeners = new HashSet<>();

    public final synchronized void addListener(StateUpdatedListener stateUpdateListener) {
        this.listeners.add(stateUpdateListener);
    }

    /**
     * A listener added twice is called once, and the call order is unspecified. Listeners must not
     * add or remove listeners inside onStateUpdate, because the set is being iterated.
     */
    public final synchronized void notifyStateUpdate(Object state) {
        for (StateUpdatedListener listener : this.listeners) {
            listener.onStateUpdate(state);
        }
    }

    public final synchronized void removeListener(StateUpdatedListener stateUpdateListener) {
        this.listeners.remove(stateUpdateListener);
    }
}
