/*
 * Gives MVP fragments built on Dialogs a Hilt fragment component and injects them once on attach.
 * Attaching builds a context wrapper from the host. injectOnce then casts the lazily created
 * component to MvpFragmentInjector and picks the HomeFragment or the PlayerStatFragment method.
 * getContext and the layout inflater both hand out wrappers tied to this fragment.
 */
package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.core.navigation.Dialogs;
import app.core.navigation.NavigableView;
import app.core.navigation.Presenter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Generic base; injectOnce hands each subclass to its own method of MvpFragmentInjector.
 */
public abstract class MvpFragmentBase<V extends NavigableView, P extends Presenter<V>>
        extends Dialogs<V, P>
        implements GeneratedComponentManagerHolder {

    /**
     * Built from the first host context and kept afterwards; onAttach(Activity) checks each later
     * host against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds isFragmentGetContextFixDisabled for the host, read once with the wrapper; when true,
     * getContext keeps returning the wrapper after the host context is gone.
     */
    private boolean hiltContextReady;

    /**
     * volatile, so a thread that reads it as non-null also sees the manager fully built under
     * componentLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /** Whether injection happened or not */
    private boolean injected = false;
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Double-checked locking creates at most one manager per fragment instance.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Null only when there is no host context and the flag is false.
        if (super.getContext() == null && !hiltContextReady) {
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

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a second attach or a throwing injection never injects
            // again.
            injected = true;
            MvpFragmentInjector injector = (MvpFragmentInjector) generatedComponent();
            // HomeFragment goes to injectHomeFragment; every other subclass is passed as
            // PlayerStatFragment, and the explicit cast throws ClassCastException for any other
            // type.
            if (this instanceof app.home3.HomeFragment) {
                injector.injectHomeFragment((app.home3.HomeFragment) UnsafeCasts.unsafeCast(this));
                return;
            }
            injector.injectFragment(
                    (PlayerStatFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // When an activity hosts the fragment, androidx's onAttach(Context) also calls
        // onAttach(Activity), so both overloads run in one attach; the guards in
        // initContextWrapper and injectOnce make the second pass do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapper bound to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a new activity still holds the old wrapper, so the
        // activities differ and this check fails with the message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        injectOnce();
    }



}
