/*
 * Pads and paints the playlist rows through the SpacingDecoration hooks. applyItemOffsets sets
 * each row's padding from the spacing. drawItem fills a background behind rows by type,
 * highlighting the selected video and fading the others. Row types that neither when lists get no
 * padding change and no fill.
 */
package app.video.items

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

class VideoPlayListDecoration : SpacingDecoration() {
    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacingLeft: Int,
        spacingTop: Int
    ) {
        when (item) {
            is VideoPlayListItem -> {
                // Half vertical padding on each side, so neighbouring rows add up to one full
                // spacing. With spacingLeft 16 this gives 16, 8, 16, 8, leaving 16 between two
                // videos.
                view.setPadding(spacingLeft, spacingLeft / 2, spacingLeft, spacingLeft / 2)
            }
            is VideoPlayListTitleItem,
            is VideoPlayListCheckItem,
            is VideoPlayListAllItem -> {
                view.setPadding(spacingLeft, spacingLeft, spacingLeft, spacingLeft)
            }
        }
    }

    override fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        rect: RectF
    ) {
        paint.color = ContextCompat.getColor(parent.context, ColorRes2.playlist_background)
        when (item) {
            is VideoPlayListItem -> {
                // Unselected rows paint transparent, so only the current video shows the playlist
                // background.
                if (item.isSelected.not()) {
                    paint.color =
                        ContextCompat.getColor(parent.context, android.R.color.transparent)
                }
                canvas.drawRect(rect, paint)
                view.alpha = when {
                    item.isSelected -> 1f
                    else -> 0.6f
                }
            }
            is VideoPlayListCheckItem -> {
                val mediumPadding =
                    view.resources.getDimension(DimenRes.medium_padding).toInt()
                // Shrinks the rect to a strip one medium_padding tall at the top of the switch
                // row.
                rect.bottom = rect.top + mediumPadding
                canvas.drawRect(rect, paint)
            }
        }
    }
}
