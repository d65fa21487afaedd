/*
 * Hosts AdHocFragment, passing its bundle as the fragment's arguments and tracking a screen event
 * on creation. start launches it with a stream id and JSON tracking values.
 */
package au.com.norvilio.video.livestream.fullscreen.adhoc

import app.analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import app.match.TrackingEntity
import app.analytics.ScreenEvents

class SelleFenActivity : SelleFenActivityBase() {
    override fun createFragment(bundle: Bundle?): AdHocFragment =
        AdHocFragment().apply {
            arguments = bundle
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.track(ScreenEvents.SelleFen)
    }

    companion object {
        fun start(
            context: Context?,
            streamId: String,
            title: String,
        ) = context?.let {
            val intent: Intent = Intent(
                it,
                SelleFenActivity::class.java,
            )
            intent.putExtras(
                bundleOf(
                    "stream_id" to streamId,
                    "tracking_values" to Gson().toJson(TrackingEntity(title, title))
                ),
            )
            it.startActivity(intent)
        }
    }
}
