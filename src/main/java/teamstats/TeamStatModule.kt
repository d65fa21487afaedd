/*
 * Hilt module installed per fragment; it binds TeamStatsPresenterImpl and TeamStatPresenter to
 * their interfaces, so fragments inject the interface types.
 */
package teamstats

import app.teamstats.TeamStatsPresenter
import app.teamstats.TeamStatsPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class TeamStatModule {

    @Binds
    abstract fun teamStatsPresenter(impl: TeamStatsPresenterImpl): TeamStatsPresenter

    @Binds
    abstract fun teamStatPresenter(impl: TeamStatPresenter): TeamStatContract
}
