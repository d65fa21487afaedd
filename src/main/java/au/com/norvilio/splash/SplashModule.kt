package au.com.norvilio.splash

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The splash screen's presenter, one per activity.
 */
@Module
@InstallIn(ActivityComponent::class)
interface SplashModule {

    @Binds
    fun bindSplashPresenter(presenter: SplashPresenterImpl): SplashPresenter
}
