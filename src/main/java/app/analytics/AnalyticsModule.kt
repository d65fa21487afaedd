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
import tracking.AnalyticsService

/**
 * Each provide function builds a new instance on every call. Nothing is cached here.
 */
object AnalyticsModule {

    fun provideFacebookTagMapper(): CompetitionIdMapper {
        return CompetitionIdMapper()
    }

    fun provideFirebaseTagMapper(): StatLabelResMapper {
        return StatLabelResMapper()
    }

    fun provideOmnitureTagMapper(): ResourceIdMapper {
        return ResourceIdMapper()
    }

    /**
     * The logger is created from the given context on every call.
     */
    fun provideFacebookService(context: Context, facebookTagMapper: CompetitionIdMapper): AnalyticsService {
        return FacebookTracker(AppEventsLogger.newLogger(context), facebookTagMapper)
    }

    fun provideFirebaseService(context: Context, firebaseTagMapper: StatLabelResMapper): AnalyticsService {
        return FirebaseTracker(FirebaseAnalytics.getInstance(context), firebaseTagMapper)
    }

    fun provideOmnitureService(omnitureTagMapper: ResourceIdMapper): AnalyticsService {
        return AdobeOmnitureTracker(omnitureTagMapper)
    }

    /**
     * All three parameters share one type, so swapping arguments compiles silently. Pass them by
     * name.
     */
    fun provideAnalyticsServices(
            firebaseService: AnalyticsService,
            omnitureService: AnalyticsService,
            facebookService: AnalyticsService
    ): EventDispatcher {
        // The list order is firebase, omniture, facebook, and it is handed to EventDispatcher in
        // that order.
        val services: List<AnalyticsService> = listOf(firebaseService,
                omnitureService, facebookService)
        return EventDispatcher(services)
    }

}
