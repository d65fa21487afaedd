/*
 * Keeps, for each notification channel, the set of favourite item ids subscribed to it. These are
 * stored as JSON maps in SharedPreferences under a match key and a competition key, and pushed to
 * the NotificationSettingsView and to Rx subjects for the settings screens. saveFavourites must
 * run first: it records the current favourite ids, creates the radio channel, seeds the stored
 * maps from one-shot preference flags, and only then subscribes to the favourites stream. Later
 * favourite changes are diffed against favouriteIds and applied to every channel, while
 * updateChannel edits one item's subscription from a toggle. Each edit loads the stored map,
 * changes its sets in place, emits the result and saves it back.
 */
package app.repository

import javax.inject.Inject

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.model2.FootballEntity
import app.model2.Match2
import app.model2.MarketingConsent
import app.notification.data.EntitySource
import app.notifications.mapping.ChannelItemMapper
import app.notifications.mapping.NotificationItemMapper
import app.result2.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannel2
import football.notifications.NotificationChannelEntity
import football.notifications.NotificationSettingsView
import football.notifications.NotificationTypes
import app.datastore.NotificationDataStore
import app.ResourceIds
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Implements NotificationDataStore by keeping channel subscriptions in SharedPreferences rather
 * than in the system channel settings. The system NotificationManager is used only to create the
 * radio channel, to delete old channel groups once, and to read whether notifications are enabled.
 */
class NotificationSettingsRepository @Inject constructor(
        @ApplicationContext private val context: Context,
        private val notificationManager: NotificationManager,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val sharedPreferences: SharedPreferences,
        private val gson: Gson,
        private val notificationServiceProvider: NotificationSettingsView,
        private val matchNotificationsMapper: ChannelItemMapper,
        private val competitionNotificationsMapper: NotificationItemMapper,
        private val favouritesRepository: EntitySource
) : NotificationDataStore {

    /**
     * Starts with the system's enabled state at construction time and changes only in
     * refreshNotificationsEnabled. updateNotificationsEnabled does not touch it.
     */
    private val notificationsEnabledSubject: BehaviorSubject<Boolean> =
            BehaviorSubject.createDefault(notificationManagerCompat.areNotificationsEnabled())
    /**
     * Fed by observeFavourites with Success results only. Errors from the favourites source never
     * reach it.
     */
    private val favouriteItemsSubject: BehaviorSubject<Result<Collection<FootballNotificationEntity>>> =
            BehaviorSubject.create()
    /**
     * A single subject shared by every matchItems caller, so an emission made for one item id
     * reaches every current subscriber.
     */
    private val matchItemsSubject: BehaviorSubject<List<Match2>> = BehaviorSubject.create()
    private val competitionItemsSubject: BehaviorSubject<List<MarketingConsent>> = BehaviorSubject.create()

    /**
     * In-memory defaults keyed by channel id, one set per match channel. addFavourites fills them
     * on first setup. Both loaders serialise them as the fallback when nothing is stored yet, so a
     * missing preference still yields a map that has every key.
     */
    private val matchNotifications: Map<String, MutableSet<String>> = mapOf(
            NotificationChannel2.MatchAllChannel.channelId to mutableSetOf(),
            NotificationChannel2.FirstHalfKickOffChannel.channelId to mutableSetOf(),
            NotificationChannel2.HalfTimeChannel.channelId to mutableSetOf(),
            NotificationChannel2.SecondHalfKickOffChannel.channelId to mutableSetOf(),
            NotificationChannel2.FullTimeChannel.channelId to mutableSetOf(),
            NotificationChannel2.GoalChannel.channelId to mutableSetOf(),
            NotificationChannel2.RedCardChannel.channelId to mutableSetOf(),
            NotificationChannel2.ExtraTimeChannel.channelId to mutableSetOf(),
            NotificationChannel2.PenaltyShootoutChannel.channelId to mutableSetOf()
    )

    /**
     * Competition counterpart of matchNotifications. It holds only the marketing channel, and
     * updateSpecialChannel depends on that key being present.
     */
    private val competitionNotifications: Map<String, MutableSet<String>> = mapOf(
            NotificationChannel2.MarketingCommunicationsChannel.channelId to mutableSetOf()
    )

    /**
     * Resolved notification ids of the favourites last seen. It is the baseline that
     * observeFavourites diffs each new emission against.
     */
    private val favouriteIds: MutableSet<String> = mutableSetOf()

    /**
     * Holds the current favourites subscription so that storeFavourites can dispose it before
     * subscribing again. This keeps only one listener active.
     */
    private var favouritesDisposable: Disposable? = null

    /**
     * Seeds subscriptions from one-shot flags and runs the one-time storage setup. Because every
     * flag is reset as it is read, the first call usually adds the favourites to every channel. A
     * later call finds the flags false and adds nothing.
     */
    private fun addFavourites(favourites: List<FootballEntity>) {
        // Keeps only favourites whose own flag, keyed by the entity id text, was still unset or
        // true. Each entity therefore contributes at most once across calls.
        val newFavouriteNotificationIds = favourites
                .filter { readAndResetFlag(it.id.toString()) }
                .map(notificationServiceProvider::resolveNotificationItemId)

        getEnabledChannels().forEach {
            // The `!!` relies on every channel id returned by getEnabledChannels being a key of
            // matchNotifications.
            matchNotifications[it.channel.channelId]!!.addAll(newFavouriteNotificationIds)
        }
        getEnabledExtraChannels().forEach {
            competitionNotifications[it.channel.channelId]!!.addAll(newFavouriteNotificationIds)
        }

        // Writes the defaults only when nothing is stored yet. Once a map is saved, later seeding
        // into the in-memory sets never reaches storage through this path.
        if (!sharedPreferences.contains(KEY_MATCH_NOTIFICATIONS)) {
            saveMatchNotifications(matchNotifications)
        }
        if (!sharedPreferences.contains(KEY_COMPETITION_NOTIFICATIONS)) {
            saveCompetitionNotifications(competitionNotifications)
        }
        // Runs once, after the save above has guaranteed a stored map. The marker is written only
        // after the migrated map is committed.
        if (!sharedPreferences.contains(KEY_MIGRATION_SECOND_HALF_START)) {
            val existing = loadMatchNotifications()
            // The second-half kick-off channel starts with the first-half kick-off subscriptions.
            val migrated = mapOf(
                    NotificationChannel2.MatchAllChannel.channelId to
                            (existing[NotificationChannel2.MatchAllChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.FirstHalfKickOffChannel.channelId to
                            (existing[NotificationChannel2.FirstHalfKickOffChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.HalfTimeChannel.channelId to
                            (existing[NotificationChannel2.HalfTimeChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.SecondHalfKickOffChannel.channelId to
                            (existing[NotificationChannel2.FirstHalfKickOffChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.FullTimeChannel.channelId to
                            (existing[NotificationChannel2.FullTimeChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.GoalChannel.channelId to
                            (existing[NotificationChannel2.GoalChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.RedCardChannel.channelId to
                            (existing[NotificationChannel2.RedCardChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.ExtraTimeChannel.channelId to
                            (existing[NotificationChannel2.ExtraTimeChannel.channelId] ?: emptySet()).toMutableSet(),
                    NotificationChannel2.PenaltyShootoutChannel.channelId to
                            (existing[NotificationChannel2.PenaltyShootoutChannel.channelId] ?: emptySet()).toMutableSet()
            )
            // Example: if the stored first-half kick-off set is {a}, the saved map gives the
            // second-half kick-off set {a}. Every other channel keeps its stored set.
            saveMatchNotifications(migrated)
            sharedPreferences.edit().putBoolean(KEY_MIGRATION_SECOND_HALF_START, true).apply()
        }
    }

    /**
     * Reads the stored competition map, or the serialised in-memory defaults when the key is
     * absent. Callers change the returned sets in place and then save them.
     */
    private fun loadCompetitionNotifications() =
            gson.fromJson<MutableMap<String, MutableSet<String>>>(sharedPreferences
                    .getString(KEY_COMPETITION_NOTIFICATIONS, gson.toJson(competitionNotifications, object : TypeToken<Map<String, Set<String>>>() {}.type))!!, object : TypeToken<Map<String, Set<String>>>() {}.type)

    // Returns the stored flag (true when absent) and clears it, so it only applies once.
    private fun readAndResetFlag(key: String): Boolean {
        // Entity ids and notification type names share this one preference namespace.
        val value = sharedPreferences.getBoolean(key, true)
        sharedPreferences.edit().putBoolean(key, false).apply()
        return value
    }

    /**
     * Reads and clears the marketing flag. It returns the marketing channel only if that flag was
     * unset or true.
     */
    private fun getEnabledExtraChannels(): List<NotificationChannelEntity> {
        val types = NotificationTypes
        val marketingCommunicationsEnabled = readAndResetFlag(types.marketingCommunications())
        val extraChannels = setOf(
                NotificationChannelEntity(NotificationChannel2.MarketingCommunicationsChannel, marketingCommunicationsEnabled)
        )

        return extraChannels.filter { it.enabled }
    }

    /**
     * Every call clears all of these flags. On a fresh install every flag reads true, so all nine
     * channels come back. On any later call each channel is enabled only if its own flag or the
     * match-all flag was still true before this call.
     */
    private fun getEnabledChannels(): List<NotificationChannelEntity> {
        val types = NotificationTypes
        val matchAllEnabled = readAndResetFlag(types.matchAll())
        val channels = setOf(
                NotificationChannelEntity(NotificationChannel2.MatchAllChannel, matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.FirstHalfKickOffChannel, readAndResetFlag(types.kickOff()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.HalfTimeChannel, readAndResetFlag(types.halfTime()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.SecondHalfKickOffChannel, readAndResetFlag(types.kickOff()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.FullTimeChannel, readAndResetFlag(types.fullTime()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.GoalChannel, readAndResetFlag(types.goal()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.ExtraTimeChannel, readAndResetFlag(types.extraTime()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.RedCardChannel, readAndResetFlag(types.redCard()) || matchAllEnabled),
                NotificationChannelEntity(NotificationChannel2.PenaltyShootoutChannel, readAndResetFlag(types.startPenalties()) || matchAllEnabled)
        )

        return channels.filter { it.enabled }
    }

    /**
     * Reads the stored match map, falling back to the serialised in-memory defaults. The result is
     * mutable so that update paths can edit it and save it back.
     */
    private fun loadMatchNotifications() =
            gson.fromJson<MutableMap<String, MutableSet<String>>>(
                    sharedPreferences.getString(KEY_MATCH_NOTIFICATIONS,
                            gson.toJson(matchNotifications, object : TypeToken<Map<String, Set<String>>>() {}.type))!!,
                    object : TypeToken<Map<String, Set<String>>>() {}.type
            )

    /**
     * Each emission replaces the favourite list as a whole. An error ends delivery quietly through
     * Observable.never() instead of reaching the subscriber.
     */
    private fun observeFavourites() =
            favouritesRepository.loadEntities()
                    .onErrorResumeNext(Observable.never())
                    .subscribe {
                        val favouriteNotificationIds = mutableSetOf<String>()
                        val favouriteNotificationEntities =
                                it.map { entity ->
                                    val notificationItemId = notificationServiceProvider.resolveNotificationItemId(entity)
                                    favouriteNotificationIds.add(notificationItemId)
                                    FootballNotificationEntity(entity, notificationItemId)
                                }
                        favouriteItemsSubject.onNext(Result.Success(favouriteNotificationEntities))

                        // Example: with favouriteIds {a, b} and an emission resolving to {b, c},
                        // the new set is {c} and the deleted set is {a}. favouriteIds then becomes
                        // {b, c}.
                        val newFavouriteNotificationIds = favouriteNotificationIds.subtract(favouriteIds)
                        val deletedFavouriteIds = favouriteIds.subtract(favouriteNotificationIds)

                        favouriteIds.addAll(newFavouriteNotificationIds)
                        favouriteIds.removeAll(deletedFavouriteIds)

                        applyFavouriteDiff(newFavouriteNotificationIds, deletedFavouriteIds)
                    }

    /**
     * Runs synchronously inside the Completable. If any step throws, onComplete is not reached.
     */
    private fun storeFavourites(favourites: List<FootballEntity>, it: CompletableEmitter) {
        // Setting the baseline before observeFavourites subscribes means an emission equal to this
        // list yields an empty diff. The same favourites are then not added to every channel a
        // second time.
        favouriteIds.clear()
        favouriteIds.addAll(favourites.map(notificationServiceProvider::resolveNotificationItemId))
        createRadioChannel()
        // On pre-O devices the flag is still written, so the group deletion is never tried there
        // later.
        if (!sharedPreferences.getBoolean(CHANNELS_DELETED, false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelGroups = notificationManager.notificationChannelGroups
                for (group in channelGroups) {
                    notificationManager.deleteNotificationChannelGroup(group.id)
                }
            }
            sharedPreferences.edit().putBoolean(CHANNELS_DELETED, true).apply()
        }
        // addFavourites must run before the map is pushed below, because it may write the first
        // stored maps and the migration.
        addFavourites(favourites)
        // The two maps have separate channel-id keys, so `+` merges them without either
        // overwriting the other.
        notificationServiceProvider.showChannelSettings(loadMatchNotifications() + loadCompetitionNotifications())
        favouritesDisposable?.dispose()
        favouritesDisposable = observeFavourites()
        it.onComplete()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveCompetitionNotifications(map: Map<String, Set<String>>) {
        // commit() writes synchronously before returning. Its boolean result is not checked.
        sharedPreferences.edit()
                .putString(KEY_COMPETITION_NOTIFICATIONS, gson.toJson(map, object : TypeToken<Map<String, Set<String>>>() {}.type))
                .commit()
    }

    @SuppressLint("ApplySharedPref")
    private fun saveMatchNotifications(map: Map<String, Set<String>>) {

        sharedPreferences.edit().putString(KEY_MATCH_NOTIFICATIONS, gson.toJson(map, object : TypeToken<Map<String, Set<String>>>() {}.type))
                .commit()
    }

    /**
     * Each subscription first reloads storage and emits a fresh value to the shared subject. If
     * the item is not in the match-all set, subscribers get a single disabled match-all row
     * instead of every channel.
     */
    override fun matchItems(notificationItemId: String) =
            matchItemsSubject
                    .doOnSubscribe {
                        val notifications = loadMatchNotifications()
                        if (isAllChannelEnabled(notifications, notificationItemId)) matchItemsSubject.onNext(matchNotificationsMapper.mapItems(notifications, notificationItemId))
                        else matchItemsSubject.onNext(listOf(Match2.Match(
                                NotificationChannelEntity(
                                        NotificationChannel2.MatchAllChannel, false), notificationItemId)))
                    }

    /**
     * Returns the shared subject that observeFavourites feeds. It has no value until the
     * favourites stream first emits.
     */
    override fun favouriteItems(favourites: List<FootballEntity>) = favouriteItemsSubject

    /**
     * Like matchItems, but it always emits the mapper output, because no master toggle applies to
     * competition channels.
     */
    override fun competitionItems(notificationItemId: String) =
            competitionItemsSubject
                    .doOnSubscribe {
                        val notifications = loadCompetitionNotifications()
                        competitionItemsSubject.onNext(competitionNotificationsMapper.mapItems(notifications, notificationItemId))
                    }

    override fun saveFavourites(favourites: List<FootballEntity>) =
            Completable.create { storeFavourites(favourites, it) }

    /**
     * Reads the system setting again. It reports the value both to the view and to
     * observeNotificationsEnabled subscribers.
     */
    override fun refreshNotificationsEnabled() {
        val enabled = notificationManagerCompat.areNotificationsEnabled()
        notificationServiceProvider.setNotificationsEnabled(enabled)
        notificationsEnabledSubject.onNext(enabled)
    }

    /**
     * Passes the user's choice to the view only. When enabling, it also sends the channel map
     * again so that the view has the current subscriptions.
     */
    override fun updateNotificationsEnabled(enabled: Boolean) {
        notificationServiceProvider.setNotificationsEnabled(enabled)
        if (enabled) {
            notificationServiceProvider.showChannelSettings(loadMatchNotifications() + loadCompetitionNotifications())
        }
    }

    /**
     * Loads fresh copies of both maps, sends the toggle to the handler for its channel, then
     * pushes the merged maps. The push happens even when the handler changed nothing, for example
     * a per-event toggle while match-all is off.
     */
    override fun updateChannel(channelEntity: NotificationChannelEntity, notificationItemId: String) {
        val matches = loadMatchNotifications()
        val competition = loadCompetitionNotifications()
        when {
            channelEntity.channel == NotificationChannel2.MatchAllChannel -> updateAllChannelsEnabled(channelEntity.enabled, matches, notificationItemId)
            channelEntity.channel == NotificationChannel2.FirstHalfKickOffChannel || channelEntity.channel == NotificationChannel2.HalfTimeChannel || channelEntity.channel == NotificationChannel2.SecondHalfKickOffChannel || channelEntity.channel == NotificationChannel2.FullTimeChannel || channelEntity.channel == NotificationChannel2.GoalChannel || channelEntity.channel == NotificationChannel2.RedCardChannel || channelEntity.channel == NotificationChannel2.ExtraTimeChannel || channelEntity.channel == NotificationChannel2.PenaltyShootoutChannel -> updateChannelIfEnabled(channelEntity, matches, channelEntity.channel, notificationItemId)
            channelEntity.channel == NotificationChannel2.MarketingCommunicationsChannel -> updateSpecialChannel(channelEntity, competition, channelEntity.channel, notificationItemId)
        }

        val total = matches + competition
        notificationServiceProvider.showChannelSettings(total)
    }

    /**
     * Adds or removes the item in one competition channel and emits the result for that item. It
     * then saves, and the `!!` requires the stored map to contain that channel id.
     */
    private fun updateSpecialChannel(channel: NotificationChannelEntity, notifications: Map<String, MutableSet<String>>, channelType: NotificationChannel2, notificationItemId: String) {
        if (channel.enabled) notifications[channelType.channelId]!!.add(notificationItemId)
        else notifications[channelType.channelId]!!.remove(notificationItemId)
        competitionItemsSubject.onNext(
                competitionNotificationsMapper.mapItems(notifications, notificationItemId))
        saveCompetitionNotifications(notifications)
    }

    /**
     * Per-event match toggles only apply while the item is in the match-all set. Otherwise nothing
     * is emitted or saved.
     */
    private fun updateChannelIfEnabled(channel: NotificationChannelEntity, notifications: Map<String, MutableSet<String>>, channelType: NotificationChannel2, notificationItemId: String) {
        if (isAllChannelEnabled(notifications, notificationItemId)) {
            if (channel.enabled) notifications[channelType.channelId]!!.add(notificationItemId)
            else notifications[channelType.channelId]!!.remove(notificationItemId)
            matchItemsSubject.onNext(
                    matchNotificationsMapper.mapItems(notifications, notificationItemId))
            saveMatchNotifications(notifications)
        }
    }

    /**
     * Match-all acts as a master switch over every match channel, match-all included.
     */
    private fun updateAllChannelsEnabled(enabled: Boolean, notifications: Map<String, MutableSet<String>>, notificationItemId: String) {
        // Enabling adds the item to every set in the map, so all of its per-event toggles turn on
        // together.
        if (enabled) {
            notifications.forEach {
                it.value.add(notificationItemId)
            }
            matchItemsSubject.onNext(matchNotificationsMapper.mapItems(notifications, notificationItemId))
        } else {
            notifications.forEach {
                it.value.remove(notificationItemId)
            }
            // When disabled, only the match-all entry is mapped. The screen then shows just the
            // master toggle, as matchItems does for an item that is not subscribed.
            matchItemsSubject.onNext(matchNotificationsMapper.mapItems(notifications.filterKeys {
                it == NotificationChannel2.MatchAllChannel.channelId
            }, notificationItemId))
        }
        saveMatchNotifications(notifications)
    }

    /**
     * Handles additions and removals separately. Each runs its own load, edit, push and save, and
     * is skipped when its set is empty.
     */
    private fun applyFavouriteDiff(newFavouriteNotificationIds: Set<String>, deletedFavouriteIds: Set<String>) {
        if (newFavouriteNotificationIds.isNotEmpty()) {
            val notifications = loadMatchNotifications()
            // New favourites are added to every match channel and every competition channel,
            // whatever flags the user set before.
            notifications.forEach {
                it.value.addAll(newFavouriteNotificationIds)
            }

            val extraNotifications = loadCompetitionNotifications()
            extraNotifications.forEach {
                it.value.addAll(newFavouriteNotificationIds)
            }

            val allNotifications = notifications + extraNotifications

            notificationServiceProvider.showChannelSettings(allNotifications)
            saveMatchNotifications(notifications)
            saveCompetitionNotifications(extraNotifications)
        }

        if (deletedFavouriteIds.isNotEmpty()) {
            // Loads again rather than reusing the map above, so the removal starts from what the
            // addition step just saved.
            val notifications = loadMatchNotifications()
            notifications.forEach {
                it.value.removeAll(deletedFavouriteIds)
            }

            val extraNotifications = loadCompetitionNotifications()
            extraNotifications.forEach {
                it.value.removeAll(deletedFavouriteIds)
            }

            val allNotifications = notifications + extraNotifications

            notificationServiceProvider.showChannelSettings(allNotifications)
            saveMatchNotifications(notifications)
            saveCompetitionNotifications(extraNotifications)
        }
    }

    /**
     * Returns the subject itself, so new subscribers get the latest enabled value at once.
     */
    override fun observeNotificationsEnabled(): BehaviorSubject<Boolean> {
        return notificationsEnabledSubject
    }

    /**
     * Tells whether an item is subscribed at all. The `!!` throws if the given map has no
     * match-all key.
     */
    private fun isAllChannelEnabled(notifications: Map<String, MutableSet<String>>, notificationItemId: String) =
            notifications[NotificationChannel2.MatchAllChannel.channelId]!!.contains(notificationItemId)

    /**
     * Only API 26 and above have notification channels. On older versions this does nothing.
     */
    private fun createRadioChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(Channel, context.getString(ResourceIds.radioChannelName), NotificationManager.IMPORTANCE_LOW)
            channel.description = context.getString(ResourceIds.radioChannelDescription)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            channel.enableLights(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val KEY_MIGRATION_SECOND_HALF_START = "migration_second_half_start"
        internal const val KEY_MATCH_NOTIFICATIONS = "match_notifications"
        internal const val KEY_COMPETITION_NOTIFICATIONS = "competition_notifications"
        private const val CHANNELS_DELETED = "channels_deleted"
        private const val Channel = "Radio_channel"
    }
}
