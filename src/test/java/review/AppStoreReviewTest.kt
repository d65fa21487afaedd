/*
 * Walks the review prompt through three phases in one test, each starting from the trigger the
 * last one left in the store: reaching the launch threshold, a reset after a recent prompt, and a
 * decline. Triggers are written straight into the ReviewTriggerStore, and the interactor's state
 * is read back after each step.
 */
package review

import org.robolectric.RuntimeEnvironment
import app.result2.Streams
import app.review.store.ReviewTriggerStore
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse

/** The store review prompt's rules, over the trigger kept in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class AppStoreReviewTest {

    /**
     * Trampoline schedulers run each Rx step on the calling thread, so blockingAwait and
     * blockingFirst return only once the work is done, with no background threads.
     */
    private val streams = object : Streams {
        override val stateFlow = Schedulers.trampoline()
        override val eventFlow = Schedulers.trampoline()
        override val errorFlow = Schedulers.trampoline()
    }
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("review", 0)
    private val store = ReviewTriggerStore(Gson(), prefs)
    private val interactor = AppStoreReviewInteractor(store, streams)

    /**
     * Subscribes anew on each call and returns the first state emitted, blocking until it comes.
     */
    private fun state() = interactor.observeState().blockingFirst()

    @Test
    fun promptComesAtTheThirtiethLaunchUnlessDeclinedOrPromptedLately() {
        // 29 launches is one short of the prompt; the handleTrigger call below brings the count to
        // 30.
        store.saveSettings(AppstoreReviewTriggerEntity(appLaunchCount = 29)).blockingAwait()
        assertFalse(state().showStoreReviewPopup)
        interactor.handleTrigger(state().trigger).blockingAwait()
        assertEquals(30, state().trigger.appLaunchCount)
        assertTrue(state().showStoreReviewPopup)

        // The count stops at 30; prompted ten days ago, the counter is reset instead.
        interactor.resetTrigger(state().trigger.copy(appLaunchCount = 30, datePrompted = DateTime.now().minusDays(10)))
            .blockingAwait()
        store.saveSettings(state().trigger.copy(appLaunchCount = 30)).blockingAwait()
        assertFalse(state().showStoreReviewPopup)
        assertTrue(state().shouldResetAppLaunchCounter)

        // "Not now" is a decline: no prompt however many launches follow.
        interactor.onAppLaunch().blockingAwait()
        // copy keeps the rest of the stored trigger, so the count returns to 30 while the response
        // the trigger now holds, expected to be Declined, stays.
        store.saveSettings(state().trigger.copy(appLaunchCount = 30)).blockingAwait()
        assertEquals(ReviewResponse.Declined, state().trigger.userRatedApp)
        assertFalse(state().showStoreReviewPopup)
        assertFalse(state().shouldResetAppLaunchCounter)
    }
}
