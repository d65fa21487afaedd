/*
 * Shows four radio tabs, one per player role. Every check change is forwarded to clickListener,
 * and getSelectedType reports the checked tab as a PlayerRole.
 */
package au.com.norvilio.matchcentre.children.stats.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PlayerStatsTabsBinding
import app.match.events.PlayerRole
import app.resources.ResourceIdsPrimary

class PlayerStatsTabsItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlayerStatsTabsBinding.inflate(LayoutInflater.from(context), this)

    init {
        bindCheckListeners()
    }

    var clickListener: (CompoundButton, Boolean) -> Unit = { _, _ -> }
        set(value) {
            field = value
            bindCheckListeners()
        }

    /**
     * Each handler reads clickListener at event time. A tab switch reports false for the old tab
     * and true for the new one, so a handler that should react once per switch must test
     * isChecked.
     */
    private fun bindCheckListeners() {
        with(binding) {
            generalTab.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
            attackTab.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
            defenceTab.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
            goalkeepingTab.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
        }
    }

    /**
     * With no tab checked the group reports -1, which, like any unknown id, falls back to GENERAL.
     */
    fun getSelectedType(): PlayerRole {
        return when (binding.radioGroup.checkedRadioButtonId) {
            ResourceIdsPrimary.generalTab -> PlayerRole.GENERAL
            ResourceIdsPrimary.attackTab -> PlayerRole.ATTACK
            ResourceIdsPrimary.defenceTab -> PlayerRole.DEFENCE
            ResourceIdsPrimary.goalkeepingTab -> PlayerRole.GOALKEEPING
            else -> PlayerRole.GENERAL
        }
    }
}
