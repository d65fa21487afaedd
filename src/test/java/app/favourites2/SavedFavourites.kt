package app.favourites2

import app.data.ModuleGraph
import app.model2.FootballEntity
import favourites.FavouritesUseCase
import football.notifications.NotificationSettingsView
import io.reactivex.Completable
import org.robolectric.RuntimeEnvironment
import stats.ScreenHost

/**
 * The favourites store as the app fills it: the start-up sync saves every team of the hub config and
 * its competitions, then the user's favourites are added, all through the favourites use case.
 */
class SavedFavourites(private val host: ScreenHost) {
    private val push = object : NotificationSettingsView {
        override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
        override fun setNotificationsEnabled(enabled: Boolean) {}
        override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
    }
    val useCase: FavouritesUseCase = ModuleGraph(RuntimeEnvironment.getApplication(), push).get(FavouritesUseCase::class.java)

    fun await(work: Completable) {
        var done = false
        work.subscribe({ done = true }, { throw it })
        check(host.settle { done }) { "not done" }
    }

    /** The saved favourites in their order, as the use case reads them now. */
    fun favourites(): List<FootballEntity> {
        var seen: List<FootballEntity>? = null
        val read = useCase.getFavourites().take(1).subscribe { seen = it }
        check(host.settle { seen != null }) { "no favourites read" }
        read.dispose()
        return seen!!
    }

    /** Saves the hub's teams and competitions and the competitions' clubs, then adds the named ones as favourites, in order. */
    fun save(vararg names: String): List<FootballEntity> {
        await(useCase.saveAllTeamsWithRetry())
        var all: List<FootballEntity>? = null
        useCase.getFavouritesByTeam().take(1).subscribe { all = (it as app.result2.Result.Success).data.values.flatten().map { it.footballEntity } }
        check(host.settle { all != null })
        names.forEach { name ->
            val count = favourites().size
            useCase.addFavourite(all!!.first { it.name == name })
            check(host.settle { favourites().size > count }) { "$name not saved" }
        }
        return favourites()
    }
}
