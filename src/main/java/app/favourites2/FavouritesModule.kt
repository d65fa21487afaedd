/*
 * Hilt bindings that let the fragments of manage favourites, the season summary and its player
 * stats tab ask for presenter interfaces and receive these implementations, resolved within each
 * fragment's FragmentComponent.
 */
package app.favourites2

import app.favourites.presenter.FavouritePlayerStatsPresenter
import app.favourites.presenter.MatchDetailPresenter
import app.season.SeasonSummaryPresenter
import app.season.SeasonSummaryPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The presenters of manage favourites and of the season summary and its player stats tab. */
@Module
@InstallIn(FragmentComponent::class)
abstract class FavouritesModule {

    /**
     * Dagger constructs each implementation itself, so each must be injectable.
     */
    @Binds
    abstract fun favouritesPresenter(impl: FavouritesPresenterImpl): FavouritesPresenter

    @Binds
    abstract fun seasonSummaryPresenter(impl: SeasonSummaryPresenterImpl): SeasonSummaryPresenter

    @Binds
    abstract fun seasonPlayerStatsPresenter(impl: FavouritePlayerStatsPresenter): MatchDetailPresenter
}
