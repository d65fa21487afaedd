package au.com.norvilio.radio

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The radio bar's presenter, one per fragment.
 */
@Module
@InstallIn(FragmentComponent::class)
interface RadioModule {

    @Binds
    fun bindRadioPresenter(presenter: RadioBarPresenter): RadioPresenter
}
