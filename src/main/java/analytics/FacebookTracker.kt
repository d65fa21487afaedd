/*
 * Reports events to the Facebook app events logger, but only sendEvent acts, and only for three
 * constant ids; every other call and id is ignored. Two ids are logged as zero-amount AUD
 * purchases carrying a type and a tag parameter, and one as a content view whose id is a formatted
 * page title. Tag strings come from the resources that CompetitionIdMapper.toLeagueId returns.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import app.mapper.CompetitionIdMapper
import app.match.MatchPhase
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import tracking.AnalyticsService
import tracking.Constants
import tracking.ResourceIds

class FacebookTracker(private val logger: AppEventsLogger, private val tagMapper: CompetitionIdMapper) : AnalyticsService {

  override fun sendState(activity: Activity, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {

  }

  override fun sendLocation(location: Location) {

  }

  override fun sendPhase(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {

  }

  override fun sendPhaseFlag(context: Context, event: MatchPhase, flag: Boolean, replaceValues: Array<String>, durationMillis: Long) {

  }

  override fun sendTimed(context: Context, event: MatchPhase, replaceValues: Array<String>, durationMillis: Long) {

  }

  override fun sendEvent(context: Context, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {

  if (id == Constants.competitionEvent) {

    val purchaseAmount = BigDecimal.valueOf(0.00)
    val currency = Currency.getInstance("AUD")

    // optional additional parameters about this purchase
    val parameters = Bundle()
    parameters.putString(context.getString(ResourceIds.facebookTypeKey),
      context.getString(ResourceIds.facebookCompetitionType))
    // The first replace value must be an Int; an empty array or a value of another type throws
    // here.
    parameters.putString(context.getString(ResourceIds.facebookTagKey), context.getString(tagMapper.toLeagueId(replaceValues.first() as Int)))

    logger.logPurchase(purchaseAmount, currency, parameters)

  } else if (id == Constants.contentViewEvent) {

    // The constant itself, not a replace value, picks the format string, and String.format fills
    // it with replaceValues; a format with one %s and the values ["Home"] yields a title with Home
    // in its place.
    val tag = context.getString(tagMapper.toLeagueId(Constants.contentViewEvent))
    val pageTitle = String.format(tag, *replaceValues)

    val fbParams = Bundle()
    fbParams.putString("fb_content_id", pageTitle)
    fbParams.putString(context.getString(ResourceIds.facebookTagKey), context.getString(ResourceIds.facebookContentType))

    logger.logEvent("fb_mobile_content_view", fbParams)

  } else if (id == Constants.formattedTagEvent) {

    val purchaseAmount = BigDecimal.valueOf(0.00)
    val currency = Currency.getInstance("AUD")

    val parameters = Bundle()
    parameters.putString(context.getString(ResourceIds.facebookTypeKey),
      context.getString(ResourceIds.facebookFormattedType))
    // Unlike the competition branch, the tag is formatted with all the replace values instead of
    // being looked up from the first one.
    parameters.putString(context.getString(ResourceIds.facebookTagKey), context.getString(tagMapper.toLeagueId(id), *replaceValues))

    logger.logPurchase(purchaseAmount, currency, parameters)

  }

  }



}
