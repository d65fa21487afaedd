/*
 * Gives fragments built on BaseVideoFragment a Hilt fragment component and injects them as
 * VodFragment once on attach. A context wrapper is built from the host first. injectOnce then
 * casts the lazily created component to VodFragmentInjector. getContext, the layout inflater and
 * the view model factory all go through Hilt's fragment helpers.
 */
package au.com.norvilio.video.ondemand;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.tracking.brightcove.BaseVideoFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * hilt 依赖注入的 base fragment
 */
public abstract class VodFragmentBase extends BaseVideoFragment implements GeneratedComponentManagerHolder {
    /**
     * Made from the first host context and kept; onAttach(Activity) checks later hosts against the
     * activity it wraps.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stores isFragmentGetContextFixDisabled for the host, read once with the wrapper; when true,
     * getContext keeps returning the wrapper after detach.
     */
    private boolean hiltContextReady;

    /**
     * volatile, so a non-null read also sees the manager fully constructed under componentLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /** Whether injection happened or not */
    private boolean injected = false;

    private void initContextWrapper() {
        // The null check makes repeat calls from getContext and both onAttach overloads do
        // nothing; the first host context wins.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            // Null only when the host context is gone and the flag is false.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking creates one manager per fragment, even if several threads ask
            // at once.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // With an activity host, androidx's onAttach(Context) first calls onAttach(Activity), so
        // these calls then find everything done.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Fails when a retained fragment, still holding its old wrapper, is attached to a
        // different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates the {@link androidx.fragment.app.Fragment}'s {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a throwing injection is not retried; the explicit cast
            // throws ClassCastException unless this is a VodFragment.
            injected = true;
            ((VodFragmentInjector) generatedComponent()).injectFragment(
                    (VodFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
