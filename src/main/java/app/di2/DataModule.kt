/*
 * Hilt singleton-component module: the @Binds lines map data interfaces to their implementations,
 * and the companion's @Provides methods build eleven merging repositories plus the AppConfigMapper
 * and the FirebaseRemoteConfig. Eleven of the @Binds targets are the very classes the companion
 * provides, so injecting those interfaces yields the provided singleton. The import aliases exist
 * because AppConfigRepository, FavouritesRepository, HomeContentRepository and TeamRepositoryImpl
 * each name two classes in different packages. Only the two @Singleton binds and the providers add
 * a scope here.
 */
package app.di2

import android.content.Context
import app.config.RemoteConfigProvider
import app.datastore.AppConfigLocalDataStore
import app.datastore.ArticleSource
import app.datastore.FavouritesSource
import app.datastore.NotificationDataStore
import app.datastore.PreferencesDataStore
import app.datastore.UserDataStore
import app.dispatchers.DispatcherProvider
import app.mapper.AdPathBuilder
import app.mapper.AppConfigMapper
import app.mapper.AppConfigMapper2
import app.mapper.BettingIntegrationMapper
import app.mapper.ErrorMapper
import app.mapper.FootballEntityMapper
import app.mapper.FootballMapper
import app.mapper.NavigationItemMapper
import app.mapper.PublisherAccountMapper
import app.notification.data.AccountSource
import app.notification.data.ChannelSource
import app.notification.data.CompetitionSource
import app.notification.data.EntitySource
import app.notification.data.FavouriteSource
import app.notification.data.FootballDataSource
import app.notification.data.ItemSource
import app.notification.data.LeagueSource
import app.notification.data.LogSource
import app.notification.data.MatchEventSource
import app.notification.data.NotificationFilterSource
import app.notification.data.NotificationRepository
import app.notification.data.NotificationStateSource
import app.notification.data.PlayerSource
import app.notification.data.PreferenceSource
import app.notification.data.SearchSource
import app.notification.data.StandingsSource
import app.notification.data.TeamListSource
import app.notification.data.TeamSource
import app.notification.data.ToggleSource
import app.notification.data.TopicSource
import app.progress.VideoProgressRepository
import app.repository.AppConfigRepositoryImpl
import app.repository.ArticleRepository
import app.repository.ArticleRepository2
import app.repository.ArticleRepositoryImpl
import app.repository.CachedCommentaryRepository
import app.repository.CognitoAuthService
import app.repository.CommentaryRepository
import app.repository.HomeContentRepositoryImpl
import app.repository.LadderRepository
import app.repository.LadderRepositoryImpl
import app.repository.MatchRepository
import app.repository.MatchRepository2
import app.repository.NotificationSettingsRepository
import app.repository.PlayerRepositoryImpl
import app.repository.PlayerRepositoryImpl2
import app.repository.SeasonRepository
import app.repository.SquadRepository
import app.repository.SquadRepository2
import app.repository.StatsRepository
import app.repository.StatsRepositoryImpl
import app.repository.UserPreferencesStore
import app.repository.VideoListRepository
import app.repository.VideoRepositoryImpl
import app.repository2.ArticleDetailRepository
import app.repository2.ArticleStatsRepository
import app.repository2.ArticlesRepository
import app.repository2.CombinedEventRepository
import app.repository2.CombinedMatchRepository
import app.repository2.CustomerStatusRepository
import app.repository2.FootballEntityRepositoryImpl
import app.repository2.FootballRepository
import app.repository2.GoogleAdsRepository
import app.repository2.LocalCacheRepository
import app.repository2.MatchStatsRepositoryImpl
import app.repository2.NotificationRepositoryImpl
import app.repository2.PreferencesRepository
import app.repository2.PreferencesRepositoryImpl
import app.repository2.ProviderRepositoryImpl
import app.repository2.ShowMatchScoresRepositoryImpl
import app.repository2.TagRepository
import app.repository2.UserRepository
import app.result2.Streams
import app.videoprogress.VideoProgressDataStore
import app.videoprogress.VideoProgressLocalDataStore
import app.videoprogress.VideoProgressStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.config.AppConfigRepository as RemoteConfigRepository
import app.favourites.FavouritesRepository as FavouritesRoomRepository
import app.repository.AppConfigRepository as AppConfigStore
import app.repository.FavouritesRepository as ScoreFavouritesRepository
import app.repository.HomeContentRepository as HomeContentStore
import app.repository.TeamRepositoryImpl as TeamStore
import app.repository2.HomeContentRepository as HomeContentRepository2
import app.repository2.TeamRepositoryImpl as SquadRepositoryImpl

/**
 * Joins the data layer: each interface the use cases take to the class that implements it, and
 * each repository that merges a local and a remote store to its two stores (the cache-first one
 * first).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {

    /**
     * GoogleAdsRepository, built by hub below, receives this DispatcherProvider as its Streams.
     */
    @Binds abstract fun streams(impl: DispatcherProvider): Streams
    /**
     * This bind is unscoped, so AppConfigLocalDataStore users share an instance with hub's local
     * argument only if AppConfigRepositoryImpl carries a scope of its own.
     */
    @Binds abstract fun appConfigStore(impl: AppConfigRepositoryImpl): AppConfigLocalDataStore
    @Binds abstract fun reviewTriggerSource(impl: app.review.store.ReviewTriggerStore): app.notification.data.SettingsSource
    @Binds abstract fun articleSource(impl: ArticleRepositoryImpl): ArticleSource
    @Binds abstract fun preferencesDataStore(impl: UserPreferencesStore): PreferencesDataStore
    /**
     * Scoped bind: one NotificationSettingsRepository is cached and handed to every
     * NotificationDataStore user; injecting the class by its own type bypasses this cache unless
     * the class is scoped itself.
     */
    @Binds @Singleton abstract fun notificationDataStore(impl: NotificationSettingsRepository): NotificationDataStore
    /**
     * ScoreFavouritesRepository is app.repository.FavouritesRepository, not the app.favourites
     * class bound to EntitySource below.
     */
    @Binds abstract fun favouritesSource(impl: ScoreFavouritesRepository): FavouritesSource
    /**
     * Also scoped, so all UserDataStore callers share one CognitoAuthService instance.
     */
    @Binds @Singleton abstract fun userDataStore(impl: CognitoAuthService): UserDataStore
    @Binds abstract fun videoProgressDataStore(impl: VideoProgressLocalDataStore): VideoProgressDataStore
    @Binds abstract fun videoProgressRepository(impl: VideoProgressStore): VideoProgressRepository
    /**
     * This EntitySource is what the articles and videos providers receive as favourites.
     */
    @Binds abstract fun entitySource(impl: FavouritesRoomRepository): EntitySource
    @Binds abstract fun channelSource(impl: ArticleDetailRepository): ChannelSource
    /**
     * ArticleStatsRepository is built by the commentary provider below, so this bind hands out
     * that provider's singleton rather than a fresh instance.
     */
    @Binds abstract fun itemSource(impl: ArticleStatsRepository): ItemSource
    /**
     * Resolves to the articles provider's singleton.
     */
    @Binds abstract fun searchSource(impl: ArticlesRepository): SearchSource
    @Binds abstract fun matchEventSource(impl: CombinedEventRepository): MatchEventSource
    @Binds abstract fun teamSource(impl: CombinedMatchRepository): TeamSource
    @Binds abstract fun logSource(impl: CustomerStatusRepository): LogSource
    /**
     * Resolves to the teams provider's singleton.
     */
    @Binds abstract fun playerSource(impl: FootballEntityRepositoryImpl): PlayerSource
    @Binds abstract fun notificationFilterSource(impl: FootballRepository): NotificationFilterSource
    /**
     * Resolves to hub's singleton, which wraps both app-config stores.
     */
    @Binds abstract fun footballDataSource(impl: GoogleAdsRepository): FootballDataSource
    /**
     * HomeContentRepository2 is app.repository2.HomeContentRepository, built by home below.
     */
    @Binds abstract fun preferenceSource(impl: HomeContentRepository2): PreferenceSource
    @Binds abstract fun topicSource(impl: LocalCacheRepository): TopicSource
    @Binds abstract fun standingsSource(impl: MatchStatsRepositoryImpl): StandingsSource
    @Binds abstract fun notificationRepository(impl: NotificationRepositoryImpl): NotificationRepository
    @Binds abstract fun toggleSource(impl: PreferencesRepository): ToggleSource
    @Binds abstract fun notificationStateSource(impl: PreferencesRepositoryImpl): NotificationStateSource
    @Binds abstract fun competitionSource(impl: ProviderRepositoryImpl): CompetitionSource
    @Binds abstract fun favouriteSource(impl: ShowMatchScoresRepositoryImpl): FavouriteSource
    @Binds abstract fun teamListSource(impl: TagRepository): TeamListSource
    /**
     * SquadRepositoryImpl is app.repository2.TeamRepositoryImpl under its alias, built by squads
     * below.
     */
    @Binds abstract fun leagueSource(impl: SquadRepositoryImpl): LeagueSource
    @Binds abstract fun accountSource(impl: UserRepository): AccountSource

    companion object {
        @Provides @Singleton
        fun commentary(local: CommentaryRepository, remote: CachedCommentaryRepository) = ArticleStatsRepository(local, remote)

        /**
         * Articles and videos take the same trailing trio: EntitySource favourites, FootballMapper
         * tags and ErrorMapper errors.
         */
        @Provides @Singleton
        fun articles(local: ArticleRepository, remote: ArticleRepository2, favourites: EntitySource, tags: FootballMapper, errors: ErrorMapper) =
            ArticlesRepository(local, remote, favourites, tags, errors)

        /**
         * The ladder stores combine into CombinedEventRepository, which the MatchEventSource bind
         * exposes.
         */
        @Provides @Singleton
        fun ladders(local: LadderRepository, remote: LadderRepositoryImpl) = CombinedEventRepository(local, remote)

        /**
         * RemoteConfigRepository is app.config.AppConfigRepository, not the app.repository
         * AppConfigStore that hub takes.
         */
        @Provides @Singleton
        fun matches(local: MatchRepository, remote: MatchRepository2, config: RemoteConfigRepository) = CombinedMatchRepository(local, remote, config)

        /**
         * TeamStore is app.repository.TeamRepositoryImpl, paired with SeasonRepository; the result
         * backs PlayerSource.
         */
        @Provides @Singleton
        fun teams(local: TeamStore, remote: SeasonRepository, mapper: FootballEntityMapper, config: RemoteConfigRepository) =
            FootballEntityRepositoryImpl(local, remote, mapper, config)

        /**
         * local is requested by its concrete type, the class also bound to AppConfigLocalDataStore
         * above, while remote is app.repository.AppConfigRepository.
         */
        @Provides @Singleton
        fun hub(local: AppConfigRepositoryImpl, remote: AppConfigStore, streams: Streams, adPaths: AdPathBuilder) = GoogleAdsRepository(local, remote, streams, adPaths)

        /**
         * HomeContentStore is app.repository.HomeContentRepository; the result backs
         * PreferenceSource.
         */
        @Provides @Singleton
        fun home(local: HomeContentStore, remote: HomeContentRepositoryImpl) = HomeContentRepository2(local, remote)

        /**
         * The result backs StandingsSource.
         */
        @Provides @Singleton
        fun stats(local: StatsRepository, remote: StatsRepositoryImpl) = MatchStatsRepositoryImpl(local, remote)

        /**
         * The result backs CompetitionSource.
         */
        @Provides @Singleton
        fun players(local: PlayerRepositoryImpl, remote: PlayerRepositoryImpl2) = ProviderRepositoryImpl(local, remote)

        /**
         * Same argument shape as articles; the result backs TeamListSource.
         */
        @Provides @Singleton
        fun videos(local: VideoRepositoryImpl, remote: VideoListRepository, favourites: EntitySource, tags: FootballMapper, errors: ErrorMapper) =
            TagRepository(local, remote, favourites, tags, errors)

        /**
         * The result backs LeagueSource.
         */
        @Provides @Singleton
        fun squads(local: SquadRepository, remote: SquadRepository2) = SquadRepositoryImpl(local, remote)

        /** The app's own version code: a hub config asking for a higher minimum forces an update. */
        @Provides @Singleton
        fun appConfigMapper(
            @ApplicationContext context: Context,
            navigation: NavigationItemMapper,
            football: FootballEntityMapper,
            accounts: PublisherAccountMapper,
            byPass: AppConfigMapper2,
            betting: BettingIntegrationMapper
        ): AppConfigMapper {
            // The Int versionCode field is deprecated, hence the suppression; because the provider
            // is @Singleton, the mapper keeps the version read at first injection for the whole
            // process.
            @Suppress("DEPRECATION")
            val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            // versionCode goes last, after the five mappers.
            return AppConfigMapper(navigation, football, accounts, byPass, betting, versionCode)
        }

        /**
         * Built once by RemoteConfigProvider; every FirebaseRemoteConfig injection shares that
         * instance.
         */
        @Provides @Singleton
        fun remoteConfig(provider: RemoteConfigProvider): FirebaseRemoteConfig = provider.createRemoteConfig()
    }
}
