package au.com.norvilio.radio;

/**
 * Implemented by the object from generatedComponent(); used to fill AudioStreamService's fields.
 */
public interface AudioStreamServiceInjector {

  void injectAudioStreamService(AudioStreamService service);
}
