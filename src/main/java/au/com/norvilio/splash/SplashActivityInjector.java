package au.com.norvilio.splash;

/**
 * Implemented by the object from generatedComponent(); used to fill SplashActivity's fields.
 */
public interface SplashActivityInjector {

  void injectSplashActivity(SplashActivity activity);
}
