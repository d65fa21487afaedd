package app.matches

import app.match.pager.MatchCentreMasterPresenter
import app.match.pager.MatchCentreMasterPresenterImpl
import app.matches.live.MatchListPresenter
import app.matches2.FixturesPresenter
import app.matches2.SeasonSummaryPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The matches tab's and the match centre's presenters, by the interfaces their screens ask for. */
@Module
@InstallIn(FragmentComponent::class)
abstract class MatchesModule {

    @Binds
    abstract fun bindSeasonSummaryPresenter(presenter: SeasonSummaryPresenter): FixturesPresenter

    @Binds
    abstract fun bindMatchListPresenter(presenter: MatchListPresenter): app.matches.live.FixturesPresenter

    @Binds
    abstract fun bindMatchCentreMasterPresenter(presenter: MatchCentreMasterPresenterImpl): MatchCentreMasterPresenter
}
