/*
 * Gives VODFullScreenActivity a Hilt activity component and injects it once. The constructor
 * registers a context-available listener that calls injectOnce. injectOnce fetches the lazily
 * created component, casts it to VodActivityInjector and passes this activity in. View models go
 * through Hilt's activity factory.
 */
package au.com.norvilio.video.ondemand;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.pip.PipPermissionActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VodFullScreenActivityBase extends PipPermissionActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile for the double-checked locking in componentManager; it is created at most once
     * under componentLock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /** Whether injection happened or not */
    private boolean injected = false;

    /**
     * Registers a listener so that the Activity is injected once its context is available.
     */
    VodFullScreenActivityBase() {
        super();
        // Registered in the constructor, so the listener is in place before ComponentActivity
        // signals that a context is available during onCreate; injected fields are set once a
        // subclass's call to super.onCreate returns.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                VodFullScreenActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so repeat listener calls do nothing; the explicit cast throws
            // ClassCastException unless this is a VODFullScreenActivity.
            injected = true;
            ((VodActivityInjector) generatedComponent()).injectActivity((VODFullScreenActivity) UnsafeCasts.unsafeCast(this));
        }
    }


}
