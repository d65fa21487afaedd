/*
 * Gives fragment components an OnDemandView, built directly as OndemandVideoPresenter from six use
 * cases and loaders that Hilt supplies.
 */
package au.com.norvilio.video.ondemand

import app.home.AppConfigUseCase
import app.home.FootballItemsUseCase
import app.home.MatchByPublisherLoader
import app.home.VideoSettingsUseCase
import app.home.VideosUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import favourites.FavouritesUseCase

/** The playlist player's presenter. */
@Module
@InstallIn(FragmentComponent::class)
object PlaylistModule {

    /**
     * The method is unscoped, so each injection request runs it and gets a new presenter.
     * Arguments pass to the constructor by position, in declaration order.
     */
    @Provides
    fun provideOnDemandView(
        videoSettingsUseCase: VideoSettingsUseCase,
        videosUseCase: VideosUseCase,
        matchByPublisherLoader: MatchByPublisherLoader,
        appConfigUseCase: AppConfigUseCase,
        favouritesUseCase: FavouritesUseCase,
        footballItemsUseCase: FootballItemsUseCase,
    ): OnDemandView = OndemandVideoPresenter(
        videoSettingsUseCase, videosUseCase, matchByPublisherLoader, appConfigUseCase,
        favouritesUseCase, footballItemsUseCase
    )
}
