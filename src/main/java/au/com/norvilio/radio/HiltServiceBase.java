package au.com.norvilio.radio;

import android.app.Service;

import androidx.annotation.CallSuper;

public abstract class HiltServiceBase extends Service implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking below publishes a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

  private final Object lock = new Object();
  /**
   * Keeps inject() to one run, even if onCreate() is called again.
   */
  private boolean injected = false;

  HiltServiceBase() {}

  /** @return The component managing Hilt component lifecycles. */
  public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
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
   * dagger.hilt.android.internal.managers.ServiceComponentManager}.
   *
   * <p>Subclasses can override this method to provide their own logic of retrieving the {@link
   * dagger.hilt.android.internal.managers.ServiceComponentManager}.
   *
   * @return The component manager used to access the Hilt components.
   */
  protected dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
  }

  /** Called when the service is being created. */
  protected void inject() {
    // The casts assume this is an AudioStreamService and the component implements
    // AudioStreamServiceInjector.
    if (!injected) {
      injected = true;
      ((AudioStreamServiceInjector) generatedComponent())
          .injectAudioStreamService((AudioStreamService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injects before Service.onCreate, so a subclass that calls super.onCreate() first can use its
    // fields right after.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
