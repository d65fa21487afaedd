package seekbar

import android.widget.SeekBar
import com.brightcove.player.view.BaseVideoView

/**
 * Keeps a live stream's seek bar at the playhead: the bar spans the stream's seekable window
 * (minPosition to maxPosition of the player's progress events) and shows the position in it.
 */
class SeekBarHelper(private val seekBar: SeekBar?, videoView: BaseVideoView) {

    init {
        videoView.eventEmitter.on("progress") { event ->
            val min = (event.properties["minPosition"] as? Number)?.toInt() ?: 0
            val max = (event.properties["maxPosition"] as? Number)?.toInt()
            val position = (event.properties["playheadPosition"] as? Number)?.toInt()
            if (max != null && position != null && max > min) {
                seekBar?.max = max - min
                seekBar?.progress = position - min
            }
        }
    }
}
