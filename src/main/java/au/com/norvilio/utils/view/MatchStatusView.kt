/*
 * Produces the status text for a fixture label built on an icon-and-label binding. The binding is
 * inflated into this layout when the view is constructed, and it is exposed to subclasses.
 * describeStatus maps each Fixture subtype, and for live fixtures each MatchTime state, to a
 * localized string.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.match.Fixture
import app.match.MatchTime
import resources.R
import app.platform.AppDateFormatter
import app.ui.binding.IconLabelBinding

/**
 * attrs and defStyle have no defaults, so every caller must pass all three arguments.
 */
open class MatchStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Built during construction with this view as the parent, so subclasses can use it from their
     * own initializers.
     */
    protected val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)

    protected fun describeStatus(match: Fixture): String {
        return when (match) {
            is Fixture.Upcoming -> {
                // A null TBC type formats the start time as a period, falling back to the upcoming
                // string. Any other type shows the TBC text.
                when (match.startDateTbcType) {
                    null -> {
                        val fallback = resources.getString(R.string.match_status_upcoming)
                        AppDateFormatter.formatPeriodOrDefault(match.startTime, fallback)
                    }
                    else -> resources.getString(R.string.match_date_tbc)
                }
            }
            is Fixture.Staging -> resources.getString(R.string.match_status_staging)
            is Fixture.Live -> when (val matchClock = match.matchClock) {
                is MatchTime.InPlay -> {
                    // With time 45 and injuryTime 3, both numbers fill the injury-time format.
                    // With injuryTime 0 the minute plural is used, and the minute count selects
                    // the plural form and fills it.
                    when {
                        matchClock.injuryTime > 0 -> {
                            context.getString(
                                R.string.match_clock_with_injury_time,
                                matchClock.time,
                                matchClock.injuryTime
                            )
                        }
                        else -> resources.getQuantityString(
                            R.plurals.match_clock_minutes,
                            matchClock.time,
                            matchClock.time
                        )
                    }
                }
                is MatchTime.FullTime -> context.getString(R.string.match_status_full_time)
                is MatchTime.PreMatch -> context.getString(R.string.match_status_pre_match)
                is MatchTime.HalfTimeBreak -> context.getString(R.string.match_status_half_time)
                is MatchTime.Delayed -> context.getString(R.string.match_status_delayed)
            }
            is Fixture.Complete -> resources.getString(R.string.match_status_complete)
            is Fixture.Abandoned -> resources.getString(R.string.match_status_abandoned)
            is Fixture.Postponed -> resources.getString(R.string.match_status_postponed)
        }
    }

}
