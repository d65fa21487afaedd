/*
 * Wires two reactive streams to the main view once load is called: one combines three inputs into
 * the arguments of setupAds, and the other fetches a match count whenever the tab stream passes
 * the live matches tab. Tab changes reach the second stream through selectTab, which pushes into a
 * shared BehaviorSubject. Both subscriptions are registered with addDisposable.
 */
package au.com.norvilio.main

import app.ui.extensions2.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import app.core.navigation.BasePresenter
import app.resources.ResourceIdsPrimary
import app.ui.DurationSelector
import app.ui.ResourceSelector
import app.home.MatchCountUseCase
import app.home.UserSettingsUseCase2
import javax.inject.Inject

class LiveMatchPresenter @Inject constructor(
    private val shouldShowAdultAdsUseCase: UserSettingsUseCase2,
    private val getLiveMatchUpdatesUseCase: MatchCountUseCase
) : BasePresenter<MainView>(), MainPresenter {
    /**
     * Starts at defaultTab and replays its latest value to each new subscriber, so load sees the
     * current tab even if selectTab ran before it.
     */
    private val selectedTab = BehaviorSubject.createDefault(ResourceIdsPrimary.defaultTab)

    override fun selectTab(tab: Int) {
        selectedTab.onNext(tab)
    }

    override fun load() {
        // combineLatest emits nothing until each of the three sources has emitted once, then emits
        // again on any change; a -1 from either Int source reaches setupAds as null.
        addDisposable(
            Observable.combineLatest<Boolean, Int, Int, Triple<Boolean, Int, Int>>(
                shouldShowAdultAdsUseCase.observeShowScores(),
                DurationSelector.observe(),
                ResourceSelector.observe(),
                Function3 { first: Boolean, second: Int, third: Int -> Triple(first, second, third) }
            )
                .subscribeWithCallbacks({ (first, second, third) ->
                    view?.setupAds(
                        first,
                        second.takeIf { it != -1 },
                        third.takeIf { it != -1 }
                    )
                })
        )

        // The match count is loaded once on start and again whenever the live matches tab is selected
        addDisposable(
            selectedTab.startWith(ResourceIdsPrimary.liveMatchesTab)
                .filter { it == ResourceIdsPrimary.liveMatchesTab }
                .switchMap { getLiveMatchUpdatesUseCase.observeMatchCount() }
                .subscribeWithCallbacks(
                    {
                        // A count of zero or below hides the count instead of showing it.
                        if (it > 0) {
                            view?.setNotificationCount(it)
                        } else {
                            view?.hideMatchCount()
                        }
                    }
                )
        )
    }
}
