package au.com.norvilio.main

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The main screen's presenter, one per activity.
 */
@Module
@InstallIn(ActivityComponent::class)
interface MainModule {

    @Binds
    fun bindMainPresenter(presenter: LiveMatchPresenter): MainPresenter
}
