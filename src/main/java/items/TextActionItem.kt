/*
 * A row showing a text and an optional button. The button's click runs an action that is supplied
 * after construction through setClickAction.
 */
package items

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import app.resources.R
import app.ui.binding.TextActionBinding

/**
 * The id is the text resource value, so two items with the same text share an id.
 */
open class TextActionItem(
    @StringRes
    private val textRes: Int,
    @StringRes
    private val buttonTextRes: Int? = null
) : Item<GroupieViewHolder>(textRes.toLong()) {

    private var clickAction: (() -> Unit)? = null

    fun setClickAction(clickAction: (() -> Unit)?) {
        this.clickAction = clickAction
    }

    @ColorRes
    private var colorRes: Int? = null

    override fun getLayout(): Int =
        R.layout.item_text_action

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        val binding = TextActionBinding.bind(viewHolder.itemView)
        binding.text.setText(textRes)

        // The button appears only when both a label and an action exist, so setClickAction must
        // run before bind for it to show.
        if (buttonTextRes != null && clickAction != null) {
            binding.button.visibility = View.VISIBLE
            binding.button.setText(buttonTextRes)
            binding.button.setOnClickListener {
                // The action is read at click time, so a later setClickAction call takes effect
                // without rebinding.
                clickAction?.invoke()
            }
        } else {
            binding.button.visibility = View.GONE
        }
        colorRes?.let {
            val color = ContextCompat.getColor(binding.root.context, it)
            binding.text.setTextColor(color)
            binding.accent.setBackgroundColor(color)
            binding.button.setTextColor(color)
        }
    }
}
