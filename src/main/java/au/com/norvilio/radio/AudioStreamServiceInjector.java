/*
 * Exposes a service-component entry point that injects members into an AudioStreamService.
 */
package au.com.norvilio.radio;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
public interface AudioStreamServiceInjector {

  void injectAudioStreamService(AudioStreamService service);
}
