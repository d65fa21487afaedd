/*
 * Shows the on-demand video player full screen. launch puts the video, publisher and optional
 * tracking values into the intent extras, under the keys that VodFragment reads back.
 * createFragment attaches whatever bundle it is given to a new VodFragment.
 */
package au.com.norvilio.video.ondemand

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.model2.VideoEntity

class VODFullScreenActivity: VodFullScreenActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base setup finishes before the PiP permission is set
        // to false.
        updatePipPermission(false)
    }

    override fun createFragment(args: Bundle?): VodFragment {
        return VodFragment().apply {
            arguments = args
        }
    }

    companion object Launcher {
        fun launch(fragment: Fragment, video: VideoEntity, publisher: String, trackingValues: String? = null) {
            val intent = Intent(fragment.requireContext(), VODFullScreenActivity::class.java).putExtras(bundleOf(
                "video_" to video, "publisher" to publisher, "tracking_values" to trackingValues)
            )
            // Because the activity starts for a result with code 5212, its result comes back to
            // the launching fragment.
            fragment.startActivityForResult(intent, 5212)
        }
    }
}
