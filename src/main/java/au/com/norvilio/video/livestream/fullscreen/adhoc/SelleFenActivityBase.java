package au.com.norvilio.video.livestream.fullscreen.adhoc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.pip.PipPermissionActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt 注入用的 Activity 基类，负责组件管理和注入
 */
public abstract class SelleFenActivityBase extends PipPermissionActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Whether injection happened or not
     */
    private boolean injected = false;

    /**
     * Registers a listener so that the Activity is injected once its context is available.
     */
    SelleFenActivityBase() {
        super();
        // Registered in the constructor so the listener exists before the context becomes
        // available, and injection precedes subclass onCreate code that reads injected fields.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SelleFenActivityBase.this.injectOnce(); //Context 可用时注入
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the field is volatile so other threads see a fully built manager,
     * and at most one is ever created.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link androidx.activity.ComponentActivity}'s {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag is set before injecting, so repeat calls are no-ops and a throwing injection is not
     * retried. The explicit cast throws if this is not an SelleFenActivity.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SelleFenInjector) generatedComponent()).injectActivity((SelleFenActivity) UnsafeCasts.unsafeCast(this));
        }
    }



}
