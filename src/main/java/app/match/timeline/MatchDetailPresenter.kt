/*
 * Shows the detail screen for one match. It loads match info and the publisher's media as two
 * streams, and each stream restarts on every ScoreEvent from the EventBus. The info stream fills
 * in odds, start time, officials, paired home and away event sections and extras. The media stream
 * orders articles and videos. Private PublishSubjects carry loading, completion and emptiness
 * flags from those streams to the observers that loadDetails subscribes. loadDetails must run
 * before openArticle or openVideo, because both read lastPublisher.
 */
package app.match.timeline

import app.article.detail.ArticleDetailKey
import app.core.navigation.BasePresenter
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import app.home.MatchByPublisherLoader
import app.home.MatchInfoInteractor
import app.home.UserLoggedInUseCase
import app.match.Fixture
import app.match.MatchContentEntity
import app.match.model.MatchEvent
import app.model2.ArticleEntity
import app.model2.VideoEntity
import app.platform.AppDateFormatter
import app.result.ResultObserver
import app.result.Visibility
import app.result2.ErrorHolder
import app.ui.extensions.isCompletedState
import app.ui.extensions.isPendingState
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeWithCallbacks
import app.ui.extensions2.subscribeSingleWithCallbacks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MatchDetailPresenter @Inject constructor(
    private val matchInfoUseCase: MatchInfoInteractor,
    private val matchMediaUseCase: MatchByPublisherLoader,
    private val isLoggedInUseCase: UserLoggedInUseCase
) : BasePresenter<MatchView>(), MatchPresenter {

    /**
     * Only loadMedia sets this, so reading it before loadDetails has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastPublisher: String
    /**
     * The info and media loading flags are merged into one stream in loadDetails.
     */
    private val infoLoadingSubject = PublishSubject.create<Visibility>()
    private val mediaLoadingSubject = PublishSubject.create<Visibility>()
    private val infoCompleteSubject = PublishSubject.create<Boolean>()
    /**
     * These flags record whether the latest media result had no news or no videos. Together with
     * visibleSubject they feed observeFlags.
     */
    private val firstListEmptySubject = PublishSubject.create<Boolean>()
    private val secondListEmptySubject = PublishSubject.create<Boolean>()
    private val visibleSubject = PublishSubject.create<Boolean>()

    /**
     * needsLogin marks content that needs a signed-in user. When it is true,
     * action runs only if isLoggedIn emits true; otherwise the view is asked to refresh. Each
     * gated call adds one more disposable.
     */
    private fun requireLogin(needsLogin: Boolean, action: () -> Unit) {
        if (needsLogin) {
            addDisposable(isLoggedInUseCase.isLoggedIn().subscribeSingleWithCallbacks({
                if (it) action() else view?.showRefresh()
            }))
        } else {
            action()
        }
    }

    private fun loadMatchInfo(id: Long) {
        // startWith makes the first load run at once. Each later ScoreEvent, such as one from
        // reload, shows the loader again. switchMap drops any load still in flight, so only the
        // newest result reaches the view.
        addDisposable(EventBus.listen(ScoreEvent::class.java)
            .startWith(ScoreEvent)
            .doOnNext { infoLoadingSubject.onNext(Visibility.SHOW) }
            .switchMap {
                matchInfoUseCase.loadMatchInfo(id)
                    .doOnNext { infoLoadingSubject.onNext(Visibility.HIDE) }
            }
            .subscribeResult({ data ->
                visibleSubject.onNext(false)
                val fixture = data.match
                val startTime = fixture.startTime
                // Odds need all four conditions to hold. Otherwise clearOdds removes any odds
                // shown from an earlier result.
                if (data.shouldShowOdds && fixture is Fixture.Upcoming && fixture.odds != null && AppDateFormatter.isOlderThan(startTime)) {
                    view?.showOdds(fixture.odds!!, data.oddsDetails)
                } else {
                    view?.clearOdds()
                }
                // The competition line shows only when the fixture has a venue. A missing
                // competition gives an empty short name.
                fixture.venue?.let { stadium ->
                    view?.showCompetition(fixture.competition?.shortName ?: "", stadium.name)
                }

                val isUpcoming = fixture is Fixture.Upcoming
                val dateTbc = (fixture as? Fixture.Upcoming)?.startDateTbcType
                if (dateTbc != null) {
                    view?.showTbc(dateTbc, startTime)
                } else {
                    view?.showStartTime(startTime)
                }

                view?.showOfficials(fixture.officials)

                // Home | Away
                val homeTeamEvents = fixture.homeEvents
                val awayTeamEvents = fixture.awayEvents
                // A pending fixture clears every event section, even when it has events.
                if (homeTeamEvents.isEmpty() && awayTeamEvents.isEmpty() || fixture.isPendingState()) {
                    view?.clearAllEvents()
                } else {
                    // Each render method filters both lists down to one event type. It clears its
                    // section when both filtered lists are empty, and otherwise shows them paired
                    // by index.
                    renderTypeB(fixture, homeTeamEvents, awayTeamEvents)
                    renderTypeC(homeTeamEvents, awayTeamEvents)
                    renderTypeA(homeTeamEvents, awayTeamEvents)
                    renderTypeD(homeTeamEvents, awayTeamEvents)
                }
                //Extras
                if (fixture.attendance > 0) {
                    view?.showTimeText(fixture.attendance)
                }

                if (fixture.tvBroadcasters.isNotEmpty() || fixture.radioBroadcasters.isNotEmpty()) {
                    view?.showBroadcasters(fixture.tvBroadcasters, fixture.radioBroadcasters)
                }
                // The ticket action shows only for upcoming fixtures. Every other case removes it.
                if (fixture.buyTicket.isNotEmpty() && isUpcoming) {
                    view?.showBuyTicket(fixture.buyTicket)
                } else {
                    view?.removeAction()
                }

                // This feeds observeLoggedIn, which reacts only when the completed state changes.
                infoCompleteSubject.onNext(fixture.isCompletedState())
                if (fixture.isPendingState()) {
                    view?.onReset()
                }
            }, {
                view?.showError(it)
                // The failure path hides the loader too, because the doOnNext inside switchMap
                // runs only when a value arrives.
                infoLoadingSubject.onNext(Visibility.HIDE)
            }))
    }

    /**
     * Pads the shorter list with nulls so that rows line up by index. For example, [a,b,c] and [x]
     * give [(a,x),(b,null),(c,null)]. Two empty lists give an empty result.
     */
    private fun <T> pairListItems(l1: List<T>, l2: List<T>): List<Pair<T?, T?>> {
        val size = maxOf(l1.size, l2.size)
        val pairs = ArrayList<Pair<T?, T?>>()
        for (i in 0 until size) {
            pairs.add(l1.getOrNull(i) to l2.getOrNull(i))
        }
        return pairs
    }

    private fun loadMedia(id: Long, publisher: String) {
        lastPublisher = publisher
        addDisposable(EventBus.listen(ScoreEvent::class.java)
            .startWith(ScoreEvent)
            .doOnNext { mediaLoadingSubject.onNext(Visibility.SHOW) }
            .switchMap {
                // doFinally hides the loader whenever the inner load completes or errors, or when
                // switchMap disposes it for a newer ScoreEvent.
                matchMediaUseCase.loadMatchByPublisher(id, publisher)
                    .doFinally { mediaLoadingSubject.onNext(Visibility.HIDE) }

            }
            .subscribeWith(object : ResultObserver<MatchContentEntity>() {
                override fun onFailure(error: ErrorHolder) {
                    mediaLoadingSubject.onNext(Visibility.HIDE)
                    view?.showError(error)
                }

                override fun onValueReceived(data: MatchContentEntity) {
                    // The emptiness flags look only at matchNews and matchVideo, before any
                    // preview or report is added to the article list.
                    firstListEmptySubject.onNext(data.matchNews.isEmpty())
                    secondListEmptySubject.onNext(data.matchVideo.isEmpty())
                    val articles = data.matchNews.toMutableList()
                    data.matchPreview?.let {
                        articles.add(0, it)
                    }
                    // The report takes the first slot in place of the preview
                    data.matchReport?.let {
                        // With news [n1,n2], preview p and report r, the list becomes [p,n1,n2]
                        // and then [r,n1,n2]. Without a preview, the report is simply prepended,
                        // which also gives [r,n1,n2].
                        if (data.matchPreview != null) articles.removeAt(0)
                        articles.add(0, it)
                    }
                    view?.showArticles(articles)
                    view?.showVideos(data.matchVideo)
                }
            }))
    }

    private fun observeLoggedIn() {
        // distinctUntilChanged makes showRestrictedNotice run only when the completed flag
        // changes, not on every reload of a match that is already completed.
        val loggedInObservable = infoCompleteSubject.distinctUntilChanged()
        addDisposable(loggedInObservable
            .subscribe { if (it) view?.showRestrictedNotice() })
    }

    private fun renderTypeA(homeEvent: List<MatchEvent>, awayEvent: List<MatchEvent>) {
        val homeEventB = homeEvent.filterIsInstance<MatchEvent.MatchDataBookings>()
        val awayEventB = awayEvent.filterIsInstance<MatchEvent.MatchDataBookings>()
        if (homeEventB.isEmpty() && awayEventB.isEmpty()) {
            view?.clearBookings()
        } else {
            view?.showBookings(pairListItems(homeEventB, awayEventB))
        }
    }

    private fun renderTypeB(fixture: Fixture, homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        // A confirmed fixture shows the placeholder instead of goals. The caller still renders the
        // other event sections.
        if (fixture.isConfirmed) {
            view?.showPlaceholder()
            return
        }
        val homeEventG = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataGoals>()
        val awayEventG = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataGoals>()
        if (homeEventG.isEmpty() && awayEventG.isEmpty()) {
            view?.clearGoals()
        } else {
            view?.showGoals(pairListItems(homeEventG, awayEventG))
        }
    }

    private fun renderTypeC(homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        val homeEventS = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataShootouts>()
        val awayEventS = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataShootouts>()
        if (homeEventS.isEmpty() && awayEventS.isEmpty()) {
            view?.clearShootouts()
        } else {
            view?.showShootouts(pairListItems(homeEventS, awayEventS))
        }
    }

    private fun renderTypeD(homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        val homeSubsEvents = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataSubstitutions>()
        val awaySubsEvents = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataSubstitutions>()
        if (homeSubsEvents.isEmpty() && awaySubsEvents.isEmpty()) {
            view?.clearSubstitutions()
        } else {
            view?.showSubstitutions(pairListItems(homeSubsEvents, awaySubsEvents))
        }
    }

    // The empty state shows only while every flag is true
    private fun observeFlags(vararg behaviours: PublishSubject<Boolean>) {
        // combineLatest emits nothing until each subject has emitted at least once. After that,
        // every new value from any subject recomputes the flag. loadMatchInfo pushes false into
        // visibleSubject on each success, so once info has loaded the result is false and
        // showRecycler runs.
        addDisposable(Observable.combineLatest(behaviours) { emptyState: Array<Any> -> emptyState.all { it == true } }.subscribeWithCallbacks({ pairValue ->
            if (pairValue == true) {
                view?.showEmptyState()
            } else if (pairValue is Boolean) {
                view?.showRecycler()
            }
        }))
    }

    override fun onPause() {
        view?.showRefreshing()
    }

    override fun onResume() {
        view?.hideRefreshing()
    }

    override fun reload() {
        // Publishing one ScoreEvent restarts both the info stream and the media stream.
        EventBus.publish(ScoreEvent)
    }

    override fun openArticle(entity: ArticleEntity) {
        // Only exclusive articles go through the login check. Other articles open at once.
        requireLogin(entity.exclusive) {
            view?.restoreState(ArticleDetailKey(entity.id, lastPublisher))
        }
    }

    override fun loadDetails(id: Long, publisher: String) {
        // The observers subscribe before the loads start because PublishSubject does not replay,
        // so any value emitted earlier would be lost. Each call adds a fresh set of subscriptions.
        observeLoggedIn()
        resetSubject(Observable.merge(infoLoadingSubject, mediaLoadingSubject))
        observeFlags(visibleSubject, firstListEmptySubject, secondListEmptySubject)
        loadMatchInfo(id)
        loadMedia(id, publisher)
    }

    override fun openVideo(entity: VideoEntity) {
        requireLogin(entity.isExclusive) {
            // The player receives the publisher that the media was last loaded for.
            view?.playVideo(entity, lastPublisher)
        }
    }
}
