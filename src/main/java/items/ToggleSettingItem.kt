/*
 * Binds a preference setting to a switch row. The row shows an icon, a label chosen by setting
 * type, and a switch reflecting isEnabled. Tapping anywhere on the row runs the callback, and the
 * switch is not flipped here, so the callback's side must update the setting and rebind.
 */
package items

import android.content.Context
import androidx.annotation.DrawableRes
import com.xwray.groupie.GroupieViewHolder
import app.common.R as CommonR
import app.model2.PreferenceSetting
import app.recycler.ListItem
import app.resources.R
import app.ui.binding.SwitchRowBinding
import app.ui.extensions2.loadDrawableRes
import com.norvilio.onboarding.R as OnboardingR

/**
 * Item for a setting the user can change
 */
data class ToggleSettingItem(
    @DrawableRes private val icon: Int,
    private val entity: PreferenceSetting,
    private val buttonClicked: (() -> Unit)?
) : ListItem(entity.key.hashCode().toLong()) {
    override fun getLayout(): Int =
        R.layout.item_toggle_setting

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        with(SwitchRowBinding.bind(viewHolder.itemView)) {
            icon.loadDrawableRes(this@ToggleSettingItem.icon)
            subtitle.text = textFor(root.context)
            // The switch only mirrors isEnabled at bind time, so a changed value needs a new bind
            // to show.
            toggle.isChecked = entity.isEnabled

            root.setOnClickListener {
                buttonClicked?.invoke()
            }
        }
    }

    /**
     * The when has no else branch yet is returned, so every setting subtype must be listed; adding
     * a subtype requires a branch here.
     */
    private fun textFor(context: Context): String {
        return when (entity) {
            is PreferenceSetting.HideMatchScores -> context.getString(R.string.setting_hide_match_scores)
            is PreferenceSetting.OddsAgeCheck -> context.getString(OnboardingR.string.setting_odds_age_check)
            is PreferenceSetting.OddsShow -> context.getString(OnboardingR.string.setting_show_odds)
            is PreferenceSetting.GeneralLocation -> context.getString(CommonR.string.setting_general_location)
        }
    }
}
