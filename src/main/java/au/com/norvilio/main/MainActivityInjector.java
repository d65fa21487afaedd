package au.com.norvilio.main;

/**
 * Implemented by the object from generatedComponent(); used to fill MainActivity's fields.
 */
public interface MainActivityInjector {

  void injectMainActivity(MainActivity activity);
}
