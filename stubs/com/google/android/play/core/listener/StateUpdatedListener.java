// Stand-in for Play Core (com.google.android.play:core), not served by the registry: StateUpdatedListener.
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
