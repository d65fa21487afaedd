package au.com.norvilio.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.core.navigation.MvpActivity;
import app.core.navigation.NavigableView;
import app.core.navigation.Presenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Activity with Hilt injection and an MVP presenter. */
public abstract class MvpHiltActivity<V extends NavigableView, P extends Presenter<V>>
    extends MvpActivity<V, P> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that double-checked locking in componentManager() never hands another thread a
   * partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Read and written without the lock; it keeps inject() to one run per instance.
   */
  private boolean injected = false;

  /**
   * Registering here makes injection run as soon as a context is attached, before onCreate, so
   * subclasses can use injected fields there.
   */
  MvpHiltActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /** @return The component managing Hilt component lifecycles. */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again under the lock so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager of type {@link
   * dagger.hilt.android.internal.managers.ActivityComponentManager}.
   *
   * <p>Subclasses can override this method to provide their own logic of retrieving the {@link
   * dagger.hilt.android.internal.managers.ActivityComponentManager}.
   *
   * @return The component manager used to access the Hilt components.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /** Called once a context is available to inject the activity's members. */
  protected void inject() {
    // The casts assume this is a MainActivity and the component implements MainActivityInjector;
    // anything else throws ClassCastException.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
