/*
 * Gives a presenter-backed fragment Hilt field injection by wrapping its context and resolving a
 * fragment component on demand. Attaching the fragment through either onAttach overload first
 * builds the context wrapper and then injects the fields once through the RadioBarFragment entry
 * point. getContext hands back the wrapper instead of the raw host context. Inflaters are cloned
 * onto a wrapper too, so views created by the fragment see the same component. The component
 * manager is created lazily with double-checked locking.
 */
package au.com.norvilio.radio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.core.navigation.NavigableView;
import app.core.navigation.Presenter;

/** Used for injecting fields into a fragment. */
public abstract class HiltFragmentBase<V extends NavigableView, P extends Presenter<V>>
        extends app.core.navigation.Dialogs<V, P>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /** Holds a reference to the parent Fragment or Activity. */
  private ContextWrapper contextWrapper;
  /**
   * When true, getContext returns the wrapper even while the host context is null; its value comes
   * from the fragment getContext fix flag.
   */
  private boolean contextWrapperReady;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object lock = new Object();
  /**
   * Set before injecting so that when both onAttach overloads run for one attach, the fields are
   * injected only once.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // The wrapper is built only once, so a later host context is not picked up by this method.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** @return The component managing Hilt component lifecycles. */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager of type {@link
   * dagger.hilt.android.internal.managers.FragmentComponentManager}.
   *
   * <p>Subclasses can override this method to provide their own logic of retrieving the {@link
   * dagger.hilt.android.internal.managers.FragmentComponentManager}.
   *
   * @return The component manager used to access the Hilt components.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With no host context and the fix flag off, null is returned, as for a detached fragment.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Called when the fragment is being attached. */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((RadioBarFragmentInjector) generatedComponent())
              .injectRadioBarFragment((RadioBarFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so views inflated by this fragment can reach its
    // component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its existing
    // wrapper points to.
    dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null
                    || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not "
                    + "be retained.");
    initContextWrapper();
    injectFragment();
  }
}
