/*
 * A navigation row bound from a NavigationItemEntity. It shows the entity title, an optional icon
 * and, for toggleable rows, a toggled or untoggled label. Taps anywhere on the row go to an
 * optional callback. As a data class, its equality covers every constructor value, including the
 * lambda.
 */
package app.menu.items

import androidx.annotation.DrawableRes
import app.model2.NavigationItemEntity
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImagePairBinding
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setInvisible
import app.ui.extensions2.setVisible
import com.norvilio.onboarding.OnboardingStrings
import com.xwray.groupie.GroupieViewHolder

/**
 * The stable id is the title's hash, so two rows with the same title share an id.
 */
data class MoreMenuLinkItem(
    val entity: NavigationItemEntity,
    private val isToggleable: Boolean = false,
    private val isToggled: Boolean = false,
    @DrawableRes private val icon: Int? = null,
    private val buttonClicked: (() -> Unit)? = null
) : ListItem(entity.title.hashCode().toLong()) {

    override fun getLayout(): Int = ResourceIdsSecondary.moreMenuLinkItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImagePairBinding.bind(viewHolder.itemView)

        icon?.let {
            binding.firstImage.apply {
                setVisible()
                loadDrawableRes(it)
            }
        } ?: run {
            // With no icon the image is gone, so it takes no layout space.
            binding.firstImage.setGone()
        }

        if (isToggleable) {
            binding.secondText.setVisible()
            binding.secondText.setText(
                if (isToggled) {
                    OnboardingStrings.toggledLabel
                } else {
                    OnboardingStrings.untoggledLabel
                }
            )
        } else {
            // Invisible rather than gone, so the label's space stays reserved on non-toggleable
            // rows.
            binding.secondText.setInvisible()
        }

        binding.firstText.text = entity.title

        binding.root.setOnClickListener {
            invokeButtonClick()
        }
    }

    private fun invokeButtonClick() {
        buttonClicked?.invoke()
    }

}
