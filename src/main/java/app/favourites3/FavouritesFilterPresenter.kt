/*
 * Keeps the favourites filter shown on several screens in step with the selection stored in
 * UserSelectionHolder. addTracks combines a refresh subject with streams of favourites, banner
 * interaction and live match count. Each emission caches the favourites list, picks a selection by
 * a per-screen rule, broadcasts it as a FavouritesEvent and builds a FilterState, which the
 * subscriber routes to one view method by favourites count and banner flag. The user actions store
 * a new selection in the holder and push filterSubject so the combined stream recomputes.
 * hidePlayer builds from the list cached by addTracks, so it expects a combined emission to have
 * happened first.
 */
package app.favourites3

import app.core.navigation.BasePresenter
import app.home.MatchCountUseCase
import app.model2.FootballEntity
import app.ui.extensions2.subscribeSingleWithCallbacks
import app.ui.extensions2.subscribeWithCallbacks
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.FavouritesFilterUseCase
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import favourites.UserSessionInteractor
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Handles the logic required for the favourites filter view.
 *
 * [FootballEntity] list is retrieved from [getFavouritesFilterUseCase].
 */
class FavouritesFilterPresenter @Inject constructor(

    private val getFavouritesFilterUseCase: FavouritesFilterUseCase,
    private val favouritesBannerInteractionUseCase: UserSessionInteractor,
    private val favouritesUseCase: FavouritesUseCase,
    private val getLiveMatchCountUpdatesUseCase: MatchCountUseCase

) : BasePresenter<SettingsView>(), PlaybackView {

    /**
     * Raw favourites list from the latest combined emission, before DomesticTeam entries or
     * ignored teams are removed; it is set only inside the addTracks combiner and read by
     * hidePlayer, and it holds null until that first emission.
     */
    private val favouritesState = AtomicReference<List<FootballEntity>>()

    /**
     * Emits whenever the selection is changed here, so the combined filter state
     * built in [addTracks] is recalculated.
     */
    private val filterSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    /**
     * Stays true until the first Matches emission, when resolveMatchesSelectionAndClear sets it to
     * false; nothing shown sets it back, so only that first Matches emission gets the live-first
     * rule.
     */
    private var initialLoad = true

    /**
     * Selects all favourites, in the same order as setMediaItem and togglePlayback: store the
     * selection, refresh the filter, then broadcast the event.
     */
    override fun hidePlayer() {
        val userSelection = UserSelectionHolder
        val favourites = favouritesState.get()
        val selected = FavouriteSelection.All(favourites)

        userSelection.setUserSelection(selected)
        // The selection must be stored before this push, because the resolvers in the combiner
        // read it back from the holder. If all four sources have already emitted, combineLatest
        // reruns the combiner inside this call.
        filterSubject.onNext(Unit)

        val selection = favouritesState.get()
        val event = FavouritesEvent(FavouriteSelection.All(selection))
        userSelection.sendEvent(event)
    }

    /**
     * Records the banner interaction; success and error are both ignored, and the subscription is
     * kept with the presenter's other disposables.
     */
    override fun showPlayer() {
        addDisposable(
            favouritesBannerInteractionUseCase.setBannerInteracted()
                .subscribe({}, {})
        )
    }

    /**
     * Selects one favourite; on Home, for example, a later emission keeps Football(item) only
     * while an entry with the same id is still in the list, and otherwise falls back to All.
     */
    override fun setMediaItem(item: FootballEntity) {
        val userSelection = UserSelectionHolder
        val selected = FavouriteSelection.Football(item)

        userSelection.setUserSelection(selected)
        filterSubject.onNext(Unit)

        val event = FavouritesEvent(FavouriteSelection.Football(item))
        userSelection.sendEvent(event)
    }

    /**
     * Subscribes the filter for one screen. otherIgnoredTeams is used only by the Ladder branch,
     * and currentScreen must be one of the five names handled below. Each call adds a new
     * subscription.
     */
    override fun addTracks(otherIgnoredTeams: LongArray, currentScreen: String) {
        val favouritesFilterUpdates = getFavouritesFilterUseCase.observeFavouritesFilter()
        val banner = favouritesBannerInteractionUseCase.observeBannerInteracted()
        val matchesCountUpdates = getLiveMatchCountUpdatesUseCase.observeMatchCount()

        // combineLatest emits only once every source has produced a value; filterSubject starts
        // with Unit, so the first state waits on the other three, and after that any source or a
        // manual push reruns the combiner.
        val filter = Observable.combineLatest(
            filterSubject,
            favouritesFilterUpdates,
            banner,
            matchesCountUpdates
        ) { _, updates, userInteractedWithFavouritesBanner, liveMatchesCount ->
            favouritesState.set(updates.myFavourites)

            // An empty list clears the stored selection, so a favourite removed elsewhere cannot
            // come back as the selection once new favourites are added.
            if (updates.myFavourites.isEmpty()) {
                UserSelectionHolder.reset()
            }

            // Every branch resolves a selection, broadcasts it with publishSelection and returns
            // the state. Any other screen name throws inside the combiner, which ends the stream
            // with an error.
            when (currentScreen) {
                "Stats" -> {
                    val selected = resolveStatsSelection(updates.myFavourites)
                    publishSelection(selected)
                    FilterState(
                        favourites = updates.myFavourites,
                        selected = selected,
                        userInteractedWithBanner = userInteractedWithFavouritesBanner,
                        showAllFavouritesBubble = false
                    )
                }
                "Ladder" -> {
                    // Example: favourites [A id 1, DomesticTeam id 2, C id 3] with ignore [3]
                    // becomes [A], so the Stats rule below gives Football(A).
                    val favourites = removeIgnoredTeams(
                        favourites = removeBanners(updates.myFavourites),
                        ignore = otherIgnoredTeams.toList()
                    )

                    val selected = resolveStatsSelection(favourites)
                    publishSelection(selected)
                    FilterState(
                        selected = selected,
                        favourites = favourites,
                        userInteractedWithBanner = userInteractedWithFavouritesBanner,
                        showAllFavouritesBubble = false
                    )
                }
                "Home" -> {
                    // DomesticTeam entries are dropped before choosing, and the bubble depends on
                    // the count after that removal.
                    val favourites = removeBanners(updates.myFavourites)
                    val selected = resolveHomeSelection(favourites)
                    publishSelection(selected)
                    FilterState(
                        selected = selected,
                        favourites = favourites,
                        userInteractedWithBanner = userInteractedWithFavouritesBanner,
                        showAllFavouritesBubble = favourites.size > 1
                    )
                }
                "Matches" -> {
                    // Any positive live match count turns on the live-now option for this screen
                    // only; the other branches leave showLiveNow at its default of false.
                    val showLiveNow = liveMatchesCount > 0

                    val selected = if (initialLoad) {
                        /**
                         * On the first load of the Matches screen, 'live now' takes priority
                         * over a previous selection when there are live matches and more
                         * than 1 favourite.
                         */
                        resolveMatchesSelectionAndClear(updates.myFavourites, showLiveNow)
                    } else {
                        resolveMatchesSelection(updates.myFavourites, showLiveNow)
                    }

                    publishSelection(selected)
                    // showLiveNow is passed by position as the last constructor argument.
                    FilterState(
                        selected = selected,
                        favourites = updates.myFavourites,
                        userInteractedWithBanner = userInteractedWithFavouritesBanner,
                        showAllFavouritesBubble = updates.myFavourites.size > 1,
                        showLiveNow
                    )
                }
                "Videos", "News" -> {
                    // Same rule as Home, but on the unfiltered list, so DomesticTeam entries stay
                    // in.
                    val selected = resolveHomeSelection(updates.myFavourites)
                    publishSelection(selected)
                    FilterState(
                        selected = selected,
                        favourites = updates.myFavourites,
                        userInteractedWithBanner = userInteractedWithFavouritesBanner,
                        showAllFavouritesBubble = updates.myFavourites.size > 1
                    )
                }
                else -> throw IllegalStateException(
                    "Favourites filter is opened from unsupported screen!"
                )
            }
        }

        // The six conditions cover every pairing of favourites count (none, one, several) with the
        // banner flag, so exactly one view method runs per state. The view is nullable, so nothing
        // is drawn while it is detached, and showError receives every state afterwards.
        addDisposable(
            filter.subscribeWithCallbacks(
                onSuccess = { state ->
                    when {
                        // With no favourites the view gets only the live-now flag; in the other
                        // four cases it gets the whole state.
                        state.favourites.isEmpty() && !state.userInteractedWithBanner -> {
                            view?.setVisible(state.showLiveNow)
                        }
                        state.favourites.isEmpty() && state.userInteractedWithBanner -> {
                            view?.setMuted(state.showLiveNow)
                        }
                        state.favourites.size == 1 && !state.userInteractedWithBanner -> {
                            view?.showOptions(state)
                        }
                        state.favourites.size == 1 && state.userInteractedWithBanner -> {
                            view?.showHeader(state)
                        }
                        state.favourites.size > 1 && !state.userInteractedWithBanner -> {
                            view?.showDetails(state)
                        }
                        state.favourites.size > 1 && state.userInteractedWithBanner -> {
                            view?.showProgress(state)
                        }
                    }

                    view?.showError(state)
                }
            )
        )
    }

    /**
     * Stores Empty. With several favourites, Matches reads it as live matches when there are any
     * and as All otherwise, Home turns it into All, and Stats turns it into the first favourite.
     */
    override fun togglePlayback() {
        val selected = FavouriteSelection.Empty
        UserSelectionHolder.setUserSelection(selected)
        filterSubject.onNext(Unit)

        val event = FavouritesEvent(selected)
        UserSelectionHolder.sendEvent(event)
    }

    /**
     * Takes one snapshot of the filter stream and looks the id up first in myFavourites, then in
     * filterables. An id found in neither changes nothing. filterSubject is not pushed here, so
     * the stored selection is read at the next combined emission.
     */
    override fun seekTo(favouriteId: Long) {
        val getFavourite = getFavouritesFilterUseCase.observeFavouritesFilter()
            .firstOrError()

        addDisposable(
            getFavourite.subscribeSingleWithCallbacks(
                onSuccess = { favouriteSelections ->
                    val favourite = favouriteSelections.myFavourites.firstOrNull { favourite ->
                        favourite.id == favouriteId
                    }

                    val filterable = favouriteSelections.filterables.firstOrNull { favourite ->
                        favourite.id == favouriteId
                    }

                    when {
                        // For an existing favourite the selection is stored before addFavourite;
                        // for an entry found only in filterables it is added first and then
                        // selected.
                        favourite != null -> {
                            UserSelectionHolder.setUserSelection(
                                FavouriteSelection.Football(favourite)
                            )

                            favouritesUseCase.addFavourite(favourite)
                        }
                        filterable != null -> {
                            favouritesUseCase.addFavourite(filterable)

                            UserSelectionHolder.setUserSelection(
                                FavouriteSelection.Football(filterable)
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * Keeps every entity except DomesticTeam; order is preserved and an empty list stays empty.
     */
    private fun removeBanners(favourites: List<FootballEntity>): List<FootballEntity> {
        return favourites.filter { favourite ->
            favourite !is FootballEntity.DomesticTeam
        }
    }

    /**
     * Drops entities whose id is in ignore, scanning the ignore list once for each favourite; an
     * empty ignore list keeps them all.
     */
    private fun removeIgnoredTeams(
        favourites: List<FootballEntity>,
        ignore: List<Long>
    ): List<FootballEntity> {
        return favourites.filter { favourite ->
            !ignore.contains(favourite.id)
        }
    }

    /**
     * Rule for later Matches emissions. Example: for [A, B] with live matches, a stored
     * Football(B) gives Football(B), a stored All gives All([A, B]), and Unfiltered or Empty gives
     * Empty. A single favourite with live matches also falls through to the stored-selection
     * check.
     */
    private fun resolveMatchesSelection(
        favourites: List<FootballEntity>,
        showLiveNow: Boolean
    ): FavouriteSelection {
        return when {
            /**
             * No favourites and no live matches. Instead, show all matches.
             */
            favourites.isEmpty() && !showLiveNow -> FavouriteSelection.Unfiltered
            /**
             * No favourites and there are live matches. Show live matches regardless
             * of what was selected on other screens.
             */
            favourites.isEmpty() && showLiveNow -> {
                FavouriteSelection.Empty
            }
            /**
             * A single favourite and no live matches, show this one favourite.
             */
            favourites.size == 1 && !showLiveNow -> {
                FavouriteSelection.Football(favourites.first())
            }
            /**
             * If a favourite was selected on another screen, show that as selected.
             * Otherwise show live matches when there are any, or all favourites.
             */
            else -> {
                val selected = UserSelectionHolder.getUserSelection()
                when {
                    // Covers every stored value except Unfiltered; All goes straight to all
                    // favourites, and anything else counts only if it is a Football whose id is
                    // still in the list.
                    selected !is FavouriteSelection.Unfiltered -> {
                        if (selected !is FavouriteSelection.All) {
                            val selectedFavourite = favourites.firstOrNull { favourite ->
                                selected is FavouriteSelection.Football
                                    && selected.favourite?.id == favourite.id
                            }

                            if (selectedFavourite != null) {
                                FavouriteSelection.Football(selectedFavourite)
                            } else {
                                // When the stored favourite is gone, or was not a Football, live
                                // matches take the place it held.
                                if (showLiveNow) {
                                    FavouriteSelection.Empty
                                } else {
                                    FavouriteSelection.All(favourites)
                                }
                            }
                        } else {
                            FavouriteSelection.All(favourites)
                        }
                    }
                    else -> {
                        if (showLiveNow) {
                            FavouriteSelection.Empty
                        } else {
                            FavouriteSelection.All(favourites)
                        }
                    }
                }
            }
        }
    }

    /**
     * First Matches emission. It clears initialLoad before choosing, so the next emission uses
     * resolveMatchesSelection even if this one was for an empty list.
     */
    private fun resolveMatchesSelectionAndClear(
        favourites: List<FootballEntity>,
        showLiveNow: Boolean
    ): FavouriteSelection {
        // Only the first load of the Matches screen is resolved here.
        initialLoad = false

        /**
         * See [resolveMatchesSelection] comments.
         */
        return when {
            favourites.isEmpty() && !showLiveNow -> {
                FavouriteSelection.Unfiltered
            }
            favourites.isEmpty() && showLiveNow -> {
                FavouriteSelection.Empty
            }
            favourites.size == 1 && !showLiveNow -> {
                FavouriteSelection.Football(favourites.first())
            }
            // Reached with at least one favourite and live matches, so Empty wins over any stored
            // selection. Example: [A, B], stored Football(B) and 3 live matches give Empty here,
            // but Football(B) on later emissions.
            showLiveNow -> {
                FavouriteSelection.Empty
            }
            else -> {
                /**
                 * If we have multiple favourites, we can assume the user has preference on
                 * wanting to see 'all favourites' or a selected favourite, so we will show
                 * either of those cases.
                 */
                val selected = UserSelectionHolder.getUserSelection()
                // Only multiple favourites without live matches reach this point; a stored
                // Football still in the list is kept, and anything else becomes All.
                when {
                    selected !is FavouriteSelection.Unfiltered && selected !is FavouriteSelection.All -> {
                        val selectedFavourite = favourites.firstOrNull { favourite ->
                            selected is FavouriteSelection.Football
                                && selected.favourite?.id == favourite.id
                        }

                        if (selectedFavourite != null) {
                            FavouriteSelection.Football(selectedFavourite)
                        } else {
                            if (showLiveNow) {
                                FavouriteSelection.Empty
                            } else {
                                FavouriteSelection.All(favourites)
                            }
                        }
                    }
                    else -> {
                        FavouriteSelection.All(favourites)
                    }
                }
            }
        }
    }

    /**
     * Home, Videos and News rule; it never returns Empty. Example: for [A, B, C], a stored
     * Football(C) gives Football(C), while a stored Football with an id not in the list, or Empty,
     * gives All([A, B, C]).
     */
    private fun resolveHomeSelection(favourites: List<FootballEntity>): FavouriteSelection {
        return when {
            /**
             * No favourites, nothing to filter by.
             */
            favourites.isEmpty() -> FavouriteSelection.Unfiltered
            /**
             * A single favourite, show this one favourite.
             */
            favourites.size == 1 -> {
                FavouriteSelection.Football(favourites.first())
            }
            /**
             * User with multiple favourites. If a favourite was selected on another screen,
             * show that as selected, otherwise show all.
             */
            else -> {
                val selected = UserSelectionHolder.getUserSelection()
                when {
                    // A stored Unfiltered, left from an earlier empty list or reset, means all
                    // favourites once there are several.
                    selected is FavouriteSelection.Unfiltered -> {
                        FavouriteSelection.All(favourites)
                    }
                    selected !is FavouriteSelection.All -> {
                        val selectedFavourite = favourites.firstOrNull { favourite ->
                            selected is FavouriteSelection.Football
                                && selected.favourite?.id == favourite.id
                        }

                        if (selectedFavourite != null) {
                            FavouriteSelection.Football(selectedFavourite)
                        } else {
                            FavouriteSelection.All(favourites)
                        }
                    }
                    else -> {
                        FavouriteSelection.All(favourites)
                    }
                }
            }
        }
    }

    /**
     * Stats and Ladder rule; with any favourites it always returns Football, never All. Example:
     * for [A, B, C], a stored All gives Football(A), Football(C) gives Football(C), and a Football
     * whose id is not in the list gives Football(A).
     */
    private fun resolveStatsSelection(favourites: List<FootballEntity>): FavouriteSelection {
        return when {
            /**
             * No favourites, nothing to filter by.
             */
            favourites.isEmpty() -> FavouriteSelection.Unfiltered
            /**
             * User with one favourite, show just that favourite.
             */
            favourites.size == 1 -> {
                FavouriteSelection.Football(favourites.first())
            }
            /**
             * User with multiple favourites. If a favourite was selected on another screen,
             * show that as selected, otherwise show the first favourite.
             */
            else -> {
                val selected = UserSelectionHolder.getUserSelection()
                when {
                    selected !is FavouriteSelection.Unfiltered
                        && selected !is FavouriteSelection.All
                    -> {
                        val selectedFavourite = favourites.firstOrNull { favourite ->
                            selected is FavouriteSelection.Football
                                && selected.favourite?.id == favourite.id
                        }

                        // Falls back to the first favourite when the stored one is not in this
                        // list, for example when it is on the Ladder's ignore list.
                        FavouriteSelection.Football(selectedFavourite ?: favourites.first())
                    }
                    else -> {
                        FavouriteSelection.Football(favourites.first())
                    }
                }
            }
        }
    }

    /**
     * Broadcasts the resolved selection without writing it to the holder, so the user's stored
     * choice stays as it was when a screen shows a different default.
     */
    private fun publishSelection(selected: FavouriteSelection) {
        val event = FavouritesEvent(selected)
        UserSelectionHolder.sendEvent(event)
    }

    /**
     * Models the data required for drawing the UI as needed by the view.
     */
    data class FilterState internal constructor(
        val selected: FavouriteSelection,
        val favourites: List<FootballEntity>,
        val userInteractedWithBanner: Boolean,
        val showAllFavouritesBubble: Boolean,
        val showLiveNow: Boolean = false
    ) {
        /**
         * Written by hand so the text starts with FootballFavourites( instead of the class name;
         * fields appear in declaration order.
         */
        override fun toString(): String =
            "FootballFavourites(selected=" + selected + ", favourites=" + favourites +
                ", userInteractedWithBanner=" + userInteractedWithBanner +
                ", showAllFavouritesBubble=" + showAllFavouritesBubble +
                ", showLiveNow=" + showLiveNow + ")"
    }
}
