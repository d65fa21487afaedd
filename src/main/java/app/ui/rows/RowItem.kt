/*
 * Base Groupie row for one commentary entry. Each subclass supplies the entity as an overridden
 * property, and that entity is exposed as the ModelItem model. bind reads the open hooks for icon,
 * visibility, color, font and background on every bind, so subclasses change the row's look only
 * by overriding those hooks.
 */
package app.ui.rows

import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.model2.CommentaryDetailEntity
import app.nav.ColorRes2
import app.nav.FontResources
import app.resources.ResourceIdsSecondary
import app.ui.binding.TextPairBinding3
import items.ModelItem
import com.xwray.groupie.GroupieViewHolder

abstract class RowItem(
    private val rowEntity: CommentaryDetailEntity,
    private val darkMode: Boolean,
) : ModelItem<CommentaryDetailEntity>() {

    abstract val entity: CommentaryDetailEntity

    override val model: CommentaryDetailEntity
        get() = entity

    override fun getLayout() = ResourceIdsSecondary.rowViewType

    @DrawableRes
    open fun getIconRes(): Int? = null

    /**
     * An entry with an empty time hides the icon; subtitleVisibility applies the same rule to the
     * time text.
     */
    open val iconVisibility: Int get() = if (entity.time.isEmpty()) View.GONE else View.VISIBLE

    open val subtitleVisibility: Int get() = if (entity.time.isEmpty()) View.GONE else View.VISIBLE

    @ColorRes
    open fun getTextColorRes(): Int = if (darkMode) ColorRes2.white else ColorRes2.black

    @FontRes
    open fun getFontRes(): Int = FontResources.regularFont

    @CallSuper
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = TextPairBinding3.bind(viewHolder.itemView)
        binding.secondary.text = entity.comment
        binding.primary.text = entity.time
        binding.primary.visibility = subtitleVisibility
        // Only the comment text gets this font; the time text keeps the layout's typeface, though
        // both get the same color.
        binding.secondary.typeface = ResourcesCompat.getFont(binding.root.context, getFontRes())
        val color = ContextCompat.getColor(binding.root.context, getTextColorRes())
        binding.secondary.setTextColor(color)
        binding.primary.setTextColor(color)
        val backgroundRes = getBackgroundRes(position)
        binding.root.setBackgroundResource(backgroundRes)
        // A null icon res sets a null drawable, which clears any icon left on a recycled view.
        binding.icon.setImageDrawable(getIconRes()?.let { ContextCompat.getDrawable(binding.root.context, it) })
        binding.icon.visibility = iconVisibility
    }

    @ColorRes
    open fun getBackgroundRes(position: Int): Int = when {
        darkMode -> ColorRes2.darkRowBackground
        position % 2 != 0 -> ColorRes2.oddRowBackground
        else -> ColorRes2.white
    }
}
