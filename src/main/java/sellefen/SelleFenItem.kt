/*
 * Builds a Groupie list row for an ad hoc stream entry that shows its thumbnail and title and
 * reports taps through the onClick callback. The public bind takes the holder's view and delegates
 * to a private bind, which creates ImageTextBinding2 and fills it. Whether two rows are the same
 * item is decided by isSameAs, which compares entry ids.
 */
package sellefen

import android.view.View
import app.config.AdHocConfigEntity
import app.recycler.ListItem
import app.resources.ImagePlaceholders
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextBinding2
import app.ui.extensions2.loadUrl
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

data class SelleFenItem(
  private var data: AdHocConfigEntity, private var onClick: (String, String) -> Unit
) : ListItem() {

  override fun getLayout(): Int =
    ResourceIdsSecondary.AD_HOC_STREAM_ITEM

  override fun bind(viewHolder: GroupieViewHolder, position: Int) =
    bind(viewHolder.itemView, data)

  private fun bind(v: View, model: AdHocConfigEntity) {
    with(ImageTextBinding2.bind(v)) {
      // The thumbnail is centre-cropped, and a placeholder shows until it loads.
      icon.loadUrl(model.thumbnail, options = RequestOptions().centerCrop(), placeholder = ImagePlaceholders.PLACEHOLDER)
      label.text = model.title
      // Reads data at tap time rather than bind time, and sends the id as a string together with
      // the title.
      content.setOnClickListener { onClick(data.id.toString(), data.title) }
    }
  }

  /**
   * Two ad hoc stream items are the same item when their entries share an id.
   */
  override fun isSameAs(other: Item<*>): Boolean {
    // Any item of another type is never the same item.
    return other is SelleFenItem && other.data.id == data.id
  }
}
