/*
 * Checks the locally persisting stores, the account source and the remote-config repository, each
 * taken from a ModuleGraph built with no extra instances. Database calls are subscribed on the io
 * scheduler and awaited with blocking calls, and each test reads back through the same object it
 * wrote with.
 */
package app.data

import app.config.AppConfigRepository
import app.favourites.FavouritesRepository
import app.model2.FootballEntity
import app.model2.UserLoginEntity
import app.model2.UserRegistrationEntity
import app.notification.data.AccountSource
import app.review.state.ProfileResult
import app.review.state.SettingsResult
import app.review.state.ValidationResult
import app.videoprogress.VideoProgressStore
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room databases through their stores, the sign-in service and Remote Config, each on its success and failure path. */
@RunWith(RobolectricTestRunner::class)
class StorageAndAccountTest {
    private lateinit var graph: ModuleGraph

    @After
    fun resetSchedulers() = RxAndroidPlugins.reset()

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Everything, including the FirebaseRemoteConfig the last test edits, comes from the
        // modules and is cached per type.
        graph = ModuleGraph(RuntimeEnvironment.getApplication())
    }

    @Test
    fun favouritesAreStoredAndFoundByPublisher() {
        val favourites = graph.get(FavouritesRepository::class.java)
        val team = FootballEntity.DomesticTeam(101, "HCY", "Harbour City", "aleague", "#000000", 9001, "", 214)
        val competition = FootballEntity.Competition(684, "ALW", "A-League Women", "wleague", "#6A1B9A", 9002, "")
        // Moved to the io scheduler so the database is not used on the Robolectric main thread the
        // test runs on.
        favourites.saveEntities(listOf(team, competition)).subscribeOn(Schedulers.io()).blockingAwait()
        // Of the two saved entities, only the competition comes back for these publisher
        // arguments.
        assertEquals(listOf(competition), favourites.findEntities("aleague", "wleague").blockingFirst())
        favourites.addRanges(684L to 684L, 101L to 214L).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(listOf(684L, 101L), favourites.loadEntities().blockingFirst().map { it.id })
    }

    @Test
    fun videoPositionsAreKeptUntilCleared() {
        val progress = graph.get(VideoProgressStore::class.java)
        progress.saveProgress("v1", 42).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(42, progress.getProgress("v1").subscribeOn(Schedulers.io()).blockingGet())
        // A cutoff one minute ahead clears the entry just saved.
        progress.clearBefore(DateTime.now().plusMinutes(1)).subscribeOn(Schedulers.io()).blockingAwait()
        // After clearing, the read fails instead of emitting, and onErrorReturnItem turns that
        // into false.
        assertFalse(progress.getProgress("v1").subscribeOn(Schedulers.io()).map { true }.onErrorReturnItem(false).blockingGet())
    }

    @Test
    fun accountSignUpConfirmAndSignIn() {
        val account = graph.get(AccountSource::class.java)
        val email = "Fan@Example.com"
        val signUp = account.signUp(UserRegistrationEntity(email, "password1", "password1", "Ann", "Fan", null, true)).blockingGet()
        assertTrue(signUp is ProfileResult.ProfileEmailState.EmailTaken)
        // A wrong code gives errors and the pool's CONFIRMATION_CODE confirms; sign-in then fails
        // on a wrong password and succeeds on the right one, after which isLoggedIn emits true.
        assertTrue(account.confirmSignUp(email, "000000").blockingGet() is SettingsResult.SettingsErrors)
        assertTrue(account.confirmSignUp(email, CognitoUserPool.CONFIRMATION_CODE).blockingGet() is SettingsResult.SettingsEmailState)
        assertTrue(account.signIn(UserLoginEntity(email, "wrong-password")).blockingGet() is ValidationResult.ValidationErrors)
        assertTrue(account.signIn(UserLoginEntity(email, "password1")).blockingGet() is ValidationResult.UserIdState)
        assertTrue(account.isLoggedIn().blockingFirst())
    }

    @Test
    fun remoteConfigFlagsAndColours() {
        val config = graph.get(AppConfigRepository::class.java)
        // Defaults before any value is set: the flag is off and team 101 gets a fully transparent
        // colour.
        assertFalse(config.shouldShowSocceroosU23)
        assertEquals("#00000000", config.getFavouriteTeamColor(101))
        // The graph caches one config instance, so values put here change the repository's next
        // answers; team colours are a JSON object keyed by team id.
        graph.get(FirebaseRemoteConfig::class.java).values.putAll(mapOf("show_socceroos_u23" to "true", "favourite_team_colors" to "{\"101\":\"#FF0000\"}"))
        assertTrue(config.shouldShowSocceroosU23)
        assertEquals("#FF0000", config.getFavouriteTeamColor(101))
    }
}
