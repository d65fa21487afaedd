package au.com.norvilio.radio;

/**
 * Implemented by the object from generatedComponent(); used to fill RadioBarFragment's fields.
 */
public interface RadioBarFragmentInjector {
  void injectRadioBarFragment(RadioBarFragment fragment);
}
