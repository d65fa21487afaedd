/*
 * Gives fragment components an AdHocPresenter, built directly as AdHocPresenterImpl from six use
 * cases that Hilt supplies.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import app.home.PollingTimerUseCase
import app.home.PreferredUserIdUseCase
import app.home.UserIdentifiersUseCase
import app.home.VideoSettingsUseCase
import app.progress.VideoProgressInteractor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import favourites.FavouritesUseCase

/** The live ad-hoc stream's presenter. */
@Module
@InstallIn(FragmentComponent::class)
object AdHocModule {

    /**
     * The method is unscoped, so Hilt calls it for each injection request and each request gets
     * its own presenter. The constructor takes the arguments by position in declaration order, so
     * reordering one list means reordering the other.
     */
    @Provides
    fun provideAdHocPresenter(
        autoRefreshUseCase: PollingTimerUseCase,
        videoSettingsUseCase: VideoSettingsUseCase,
        favouritesUseCase: FavouritesUseCase,
        idForTrackingUseCase: PreferredUserIdUseCase,
        telstraMobileIdsUseCase: UserIdentifiersUseCase,
        videoProgressUseCase: VideoProgressInteractor,
    ): AdHocPresenter = AdHocPresenterImpl(
        autoRefreshUseCase, videoSettingsUseCase, favouritesUseCase, idForTrackingUseCase,
        telstraMobileIdsUseCase, videoProgressUseCase
    )
}
