/*
 * Fragment-component entry point used to inject members into a RadioBarFragment.
 */
package au.com.norvilio.radio;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RadioBarFragmentInjector {
  void injectRadioBarFragment(RadioBarFragment fragment);
}
