package app.model2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A competition's five palette colours, its icon and its group colour, as CompetitionConfigMapper
 * resolves them; colorRes is the first, main colour. backgroundUrl is a header image for the
 * competition's screens; no competition sets one, so headers keep their own background.
 */
data class CompetitionConfig(
    @ColorRes val colorRes: Int,
    @ColorRes val secondColorRes: Int,
    @ColorRes val thirdColorRes: Int,
    @ColorRes val fourthColorRes: Int,
    @ColorRes val fifthColorRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val groupColorRes: Int,
    val backgroundUrl: String? = null
)
