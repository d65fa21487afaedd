/*
 * Binds each presenter interface of the matches tab and the match centre to the class that
 * implements it, so a fragment asking for the interface gets that class. The module lives in the
 * fragment component, so these bindings exist only for fragments. Two interfaces share the name
 * FixturesPresenter and two classes share MatchPresenter, so the imports use an alias and a fully
 * qualified name to tell them apart.
 */
package app.matches

import app.commentary.CommentaryPresenter
import app.commentary.CommentaryPresenterImpl
import app.lineups.LineupsPresenter
import app.lineups.MatchPresenter
import app.match.events.MatchCentrePresenter
import app.match.events.MatchStatsPresenter
import app.match.events.PlayerStatsPresenter
import app.match.events.PlayerStatsPresenterImpl
import app.match.pager.MatchCentreMasterPresenter
import app.match.pager.MatchCentreMasterPresenterImpl
import app.match.timeline.MatchDetailPresenter
import app.match.timeline.MatchPresenter as MatchSummaryPresenter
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

    /**
     * SeasonSummaryPresenter serves the app.matches2 FixturesPresenter, not the live one bound
     * below.
     */
    @Binds
    abstract fun bindSeasonSummaryPresenter(presenter: SeasonSummaryPresenter): FixturesPresenter

    /**
     * This return type is fully qualified because the plain name FixturesPresenter already refers
     * to the app.matches2 interface imported above.
     */
    @Binds
    abstract fun bindMatchListPresenter(presenter: MatchListPresenter): app.matches.live.FixturesPresenter

    @Binds
    abstract fun bindMatchCentreMasterPresenter(presenter: MatchCentreMasterPresenterImpl): MatchCentreMasterPresenter

    /**
     * A request for MatchCentrePresenter gets the stats presenter.
     */
    @Binds
    abstract fun bindMatchStatsPresenter(presenter: MatchStatsPresenter): MatchCentrePresenter

    @Binds
    abstract fun bindPlayerStatsPresenter(presenter: PlayerStatsPresenterImpl): PlayerStatsPresenter

    /**
     * This MatchPresenter is the app.lineups class, which serves LineupsPresenter.
     */
    @Binds
    abstract fun bindLineupsPresenter(presenter: MatchPresenter): LineupsPresenter

    @Binds
    abstract fun bindCommentaryPresenter(presenter: CommentaryPresenterImpl): CommentaryPresenter

    /**
     * MatchSummaryPresenter is the alias for the interface app.match.timeline.MatchPresenter, and
     * MatchDetailPresenter implements it.
     */
    @Binds
    abstract fun bindMatchDetailPresenter(presenter: MatchDetailPresenter): MatchSummaryPresenter
}
