/*
 * Stand-in for simple-stack's StateChanger (not served): applies a state change, then reports
 * that it is complete.
 */
package com.zhuinden.simplestack;

public interface StateChanger {

    interface Callback {
        void stateChangeComplete();
    }

    void handleStateChange(StateChange stateChange, Callback completionCallback);
}
