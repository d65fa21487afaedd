package app.match.timeline

import app.article.detail.ArticleDetailKey
import app.core.navigation.BasePresenter
import app.events.EventBus
import app.events.ScoreEvent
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
import og.q_2
import oh.b_2

class MatchDetailPresenter(
    private val matchInfoUseCase: MatchInfoInteractor,
    private val matchMediaUseCase: MatchByPublisherLoader,
    private val isLoggedInUseCase: UserLoggedInUseCase
) : BasePresenter<MatchView>(), MatchPresenter {

    private lateinit var lastPublisher: String
    private val infoLoadingSubject = b_2.a1<Visibility>()
    private val mediaLoadingSubject = b_2.a1<Visibility>()
    private val infoCompleteSubject = b_2.a1<Boolean>()
    private val firstListEmptySubject = b_2.a1<Boolean>()
    private val secondListEmptySubject = b_2.a1<Boolean>()
    private val visibleSubject = b_2.a1<Boolean>()

    /**
     * Despite its name, loggedIn marks content that needs a signed-in user. When it is true,
     * action runs only if isLoggedIn emits true; otherwise the view is asked to refresh. Each
     * gated call adds one more disposable.
     */
    private fun requireLogin(loggedIn: Boolean, action: () -> Unit) {
        if (loggedIn) {
            addDisposable(isLoggedInUseCase.isLoggedIn().subscribeWithCallbacks {
                if (it) action() else view?.showRefresh()
            })
        } else {
            action()
        }
    }

    private fun loadMatchInfo(id: Long) {
        addDisposable(EventBus.observe(ScoreEvent::class.java)
            .C0(ScoreEvent)
            .J { infoLoadingSubject.b(Visibility.SHOW) }
            .K0 {
                matchInfoUseCase.loadMatchInfo(id)
                    .J { infoLoadingSubject.b(Visibility.HIDE) }
            }
            .subscribeResult({ data ->
                visibleSubject.b(false)
                val fixture = data.fixture
                val startTime = fixture.startTime
                if (data.shouldShowOdds && fixture is Fixture.Upcoming && fixture.odds != null && AppDateFormatter.isWithinPeriod(startTime)) {
                    view?.showOdds(fixture.odds!!, data.oddDetails)
                } else {
                    view?.hideOdds()
                }
                fixture.venue?.let { stadium ->
                    view?.showVenue(fixture.competition?.shortName ?: "", stadium.name)
                }

                val isUpcoming = fixture is Fixture.Upcoming
                // Only upcoming fixtures can carry a TBC date; every other fixture always gets
                // showStartDate.
                val dateTbc = (fixture as? Fixture.Upcoming)?.startDateTbcType
                if (dateTbc != null) {
                    view?.showTbcDate(dateTbc, startTime)
                } else {
                    view?.showStartDate(startTime)
                }

                view?.showOfficials(fixture.officials)

                // Home | Away
                val homeTeamEvents = fixture.homeEvents
                val awayTeamEvents = fixture.awayEvents
                // A pending fixture hides all events, even when event lists are present.
                if (homeTeamEvents.isEmpty() && awayTeamEvents.isEmpty() || isPendingState(fixture)) {
                    view?.hideEvents()
                } else {
                    renderTypeB(fixture, homeTeamEvents, awayTeamEvents)
                    renderTypeC(homeTeamEvents, awayTeamEvents)
                    renderTypeA(homeTeamEvents, awayTeamEvents)
                    renderTypeD(homeTeamEvents, awayTeamEvents)
                }
                //Extras
                if (fixture.attendance > 0) {
                    view?.showAttendance(fixture.attendance)
                }

                if (fixture.tvBroadcasters.isNotEmpty() || fixture.radioBroadcasters.isNotEmpty()) {
                    view?.showBroadcasters(fixture.tvBroadcasters, fixture.radioBroadcasters)
                }
                // The ticket is offered only for upcoming fixtures with a non-empty link; every
                // other case hides it.
                if (fixture.buyTicket.isNotEmpty() && isUpcoming) {
                    view?.showBuyTicket(fixture.buyTicket)
                } else {
                    view?.hideBuyTicket()
                }

                // This value feeds observeLoggedIn, which calls onMatchCompleted for true.
                infoCompleteSubject.b(isCompletedState(fixture))
                if (isPendingState(fixture)) {
                    view?.onReset()
                }
            }, {
                view?.showError(it)
                infoLoadingSubject.b(Visibility.HIDE)
            }))
    }

    /**
     * Pads the shorter list with nulls, so sizes 3 and 1 give three pairs, the last two being (x,
     * null); two empty lists give an empty result.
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
        // openArticle and openVideo read this lateinit field, so calling them before loadDetails
        // throws UninitializedPropertyAccessException.
        lastPublisher = publisher
        addDisposable(EventBus.observe(ScoreEvent::class.java)
            .C0(ScoreEvent)
            .J { mediaLoadingSubject.b(Visibility.SHOW) }
            .K0 {
                matchMediaUseCase.loadMatchByPublisher(id, publisher)
                    .F { mediaLoadingSubject.b(Visibility.HIDE) }

            }
            .I0(object : ResultObserver<MatchContentEntity>() {
                override fun onFailure(error: ErrorHolder) {
                    mediaLoadingSubject.b(Visibility.HIDE)
                    view?.showError(error)
                }

                override fun onValueReceived(data: MatchContentEntity) {
                    // These flags use matchNews and matchVideo before the preview and report are
                    // added, so a match with only a preview still reports an empty first list.
                    firstListEmptySubject.b(data.matchNews.isEmpty())
                    secondListEmptySubject.b(data.matchVideo.isEmpty())
                    val articles = data.matchNews.toMutableList()
                    data.matchPreview?.let {
                        articles.add(0, it)
                    }
                    // The report takes the first slot in place of the preview
                    data.matchReport?.let {
                        articles.removeAt(0)
                        articles.add(0, it)
                    }
                    view?.showArticles(articles)
                    view?.showVideos(data.matchVideo)
                }
            }))
    }

    private fun observeLoggedIn() {
        val loggedInObservable = infoCompleteSubject.D()
        addDisposable(loggedInObservable
            .E0 { if (it) view?.onMatchCompleted() })
    }

    private fun renderTypeA(homeEvent: List<MatchEvent>, awayEvent: List<MatchEvent>) {
        val homeEventB = homeEvent.filterIsInstance<MatchEvent.MatchDataBookings>()
        val awayEventB = awayEvent.filterIsInstance<MatchEvent.MatchDataBookings>()
        if (homeEventB.isEmpty() && awayEventB.isEmpty()) {
            view?.hideBookings()
        } else {
            view?.showBookings(pairListItems(homeEventB, awayEventB))
        }
    }

    private fun renderTypeB(fixture: Fixture, homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        // A confirmed fixture shows the unavailable notice and skips the goal list; neither
        // showGoals nor hideGoals is called.
        if (fixture.isConfirmed) {
            view?.showGoalsUnavailable()
            return
        }
        val homeEventG = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataGoals>()
        val awayEventG = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataGoals>()
        if (homeEventG.isEmpty() && awayEventG.isEmpty()) {
            view?.hideGoals()
        } else {
            view?.showGoals(pairListItems(homeEventG, awayEventG))
        }
    }

    private fun renderTypeC(homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        val homeEventS = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataShootouts>()
        val awayEventS = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataShootouts>()
        if (homeEventS.isEmpty() && awayEventS.isEmpty()) {
            view?.hideShootouts()
        } else {
            view?.showShootouts(pairListItems(homeEventS, awayEventS))
        }
    }

    private fun renderTypeD(homeTeamEvents: List<MatchEvent>, awayTeamEvents: List<MatchEvent>) {
        val homeSubsEvents = homeTeamEvents.filterIsInstance<MatchEvent.MatchDataSubstitutions>()
        val awaySubsEvents = awayTeamEvents.filterIsInstance<MatchEvent.MatchDataSubstitutions>()
        if (homeSubsEvents.isEmpty() && awaySubsEvents.isEmpty()) {
            view?.hideSubstitutions()
        } else {
            view?.showSubstitutions(pairListItems(homeSubsEvents, awaySubsEvents))
        }
    }

    // The empty state shows only while every flag is true
    private fun observeFlags(vararg behaviours: b_2<Boolean>) {
        // showEmptyState runs only when every flag is true; hideEmptyState runs only for a Boolean
        // false, so any other value changes nothing.
        addDisposable(q_2.p(behaviours) { emptyState: Array<Any> -> emptyState.all { it == true } }.subscribeWithCallbacks { pairValue ->
            if (pairValue == true) {
                view?.showEmptyState()
            } else if (pairValue is Boolean) {
                view?.hideEmptyState()
            }
        })
    }

    override fun onViewStart() {
        view?.onStarted()
    }

    override fun onViewStop() {
        view?.onStopped()
    }

    override fun reload() {
        // Both loadMatchInfo and loadMedia observe ScoreEvent, so this one publish reloads info
        // and media together.
        EventBus.publish(ScoreEvent)
    }

    override fun openArticle(entity: ArticleEntity) {
        requireLogin(entity.isExclusive) {
            view?.restoreState(ArticleDetailKey(entity.id, lastPublisher))
        }
    }

    /**
     * The observers on the subjects are set up before the loads that push into them. Every call
     * adds new subscriptions rather than replacing the old ones.
     */
    override fun loadDetails(id: Long, publisher: String) {
        observeLoggedIn()
        bindLoading(infoLoadingSubject, mediaLoadingSubject)
        observeFlags(visibleSubject, firstListEmptySubject, secondListEmptySubject)
        loadMatchInfo(id)
        loadMedia(id, publisher)
    }

    override fun openVideo(entity: VideoEntity) {
        requireLogin(entity.isExclusive) {
            view?.openVideo(entity, lastPublisher)
        }
    }
}
