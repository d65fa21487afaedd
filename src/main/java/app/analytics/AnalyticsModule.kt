/*
 * Hilt module in the singleton component that wires three analytics trackers into one
 * EventDispatcher. Each tracker is built from a mapper that comes from an unqualified provider
 * below. The Facebook and Firebase trackers also get an SDK object obtained from the application
 * context. All three trackers share the AnalyticsService type, so Dagger tells them apart only by
 * the @Named qualifiers built from the constants. provideAnalyticsServices requests each qualifier
 * and hands the resulting list to EventDispatcher.
 */
package app.analytics

import analytics.AdobeOmnitureTracker
import analytics.EventDispatcher
import analytics.FacebookTracker
import analytics.FirebaseTracker
import android.content.Context
import app.mapper.CompetitionIdMapper
import app.mapper.ResourceIdMapper
import app.mapper.StatLabelResMapper
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import tracking.AnalyticsService

/**
 * Each provide function builds a new instance on every call; only the EventDispatcher is one for
 * the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    const val FIREBASE = "firebase"
    const val OMNITURE = "omniture"
    const val FACEBOOK = "facebook"

    @Provides
    fun provideFacebookTagMapper(): CompetitionIdMapper {
        return CompetitionIdMapper()
    }

    @Provides
    fun provideFirebaseTagMapper(): StatLabelResMapper {
        return StatLabelResMapper()
    }

    @Provides
    fun provideOmnitureTagMapper(): ResourceIdMapper {
        return ResourceIdMapper()
    }

    @Provides
    @Named(FACEBOOK)
    fun provideFacebookService(@ApplicationContext context: Context, facebookTagMapper: CompetitionIdMapper): AnalyticsService {
        // The logger is created from the application context, not an activity context.
        return FacebookTracker(AppEventsLogger.newLogger(context), facebookTagMapper)
    }

    @Provides
    @Named(FIREBASE)
    fun provideFirebaseService(@ApplicationContext context: Context, firebaseTagMapper: StatLabelResMapper): AnalyticsService {
        // FirebaseAnalytics.getInstance returns the shared Firebase instance, so only the tracker
        // wrapper is new on each call.
        return FirebaseTracker(FirebaseAnalytics.getInstance(context), firebaseTagMapper)
    }

    @Provides
    @Named(OMNITURE)
    fun provideOmnitureService(omnitureTagMapper: ResourceIdMapper): AnalyticsService {
        return AdobeOmnitureTracker(omnitureTagMapper)
    }

    @Provides
    @Singleton
    fun provideAnalyticsServices(
            @Named(FIREBASE) firebaseService: AnalyticsService,
            @Named(OMNITURE) omnitureService: AnalyticsService,
            @Named(FACEBOOK) facebookService: AnalyticsService
    ): EventDispatcher {
        // The services are listed in Firebase, Omniture, Facebook order.
        val services: List<AnalyticsService> = listOf(firebaseService,
                omnitureService, facebookService)
        return EventDispatcher(services)
    }

}
