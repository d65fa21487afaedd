/*
 * Shows a two-button radio group for choosing between a home team and an away team. setTeams
 * stores both teams' ids and abbreviations and labels the buttons, and selectedTeamId and
 * selectedTeamAbbr map the group's checked button id back to that stored data. Each check change
 * is forwarded to clickListener.
 */
package au.com.norvilio.matchcentre.children.lineups.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RadioGroupBinding
import app.resources.ResourceIdsPrimary

class TeamTabsItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RadioGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        bindCheckListeners()
    }

    private var homeTeamId = 0L
    private var homeTeamName = ""
    private var homeTeamAbbr = ""

    private var awayTeamId = 0L
    private var awayTeamName = ""
    private var awayTeamAbbr = ""

    /**
     * Unknown ids, including the -1 a RadioGroup reports when nothing is checked, yield an empty
     * string.
     */
    fun getTeamAbbrById(@IdRes id: Int): String {
        return when {
            id == ResourceIdsPrimary.homeTeamTab -> homeTeamAbbr
            id == ResourceIdsPrimary.awayTeamTab -> awayTeamAbbr
            else -> ""
        }
    }

    /**
     * Returns 0L for any id other than the two tab ids, such as -1 when no button is checked.
     */
    fun getTeamIdById(@IdRes id: Int): Long {
        return when {
            id == ResourceIdsPrimary.homeTeamTab -> homeTeamId
            id == ResourceIdsPrimary.awayTeamTab -> awayTeamId
            else -> 0L
        }
    }

    var clickListener: (CompoundButton, Boolean) -> Unit = { _, _ -> }
        set(value) {
            field = value
            bindCheckListeners()
        }

    /**
     * The wrappers read clickListener when the event fires rather than capturing it, so switching
     * buttons calls it twice: false for the button being unchecked, then true for the new one.
     */
    private fun bindCheckListeners() {
        with(binding) {
            secondRadioButton.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
            firstRadioButton.setOnCheckedChangeListener { button, isChecked ->
                clickListener(button, isChecked)
            }
        }
    }

    val selectedTeamAbbr: String
        get() = getTeamAbbrById(binding.radioGroup.checkedRadioButtonId)

    val selectedTeamId: Long
        get() = getTeamIdById(binding.radioGroup.checkedRadioButtonId)

    fun setTeams(
        homeTeamId: Long,
        homeTeamName: String,
        homeTeamAbbr: String,
        awayTeamId: Long,
        awayTeamName: String,
        awayTeamAbbr: String
    ) {
        this.homeTeamId = homeTeamId
        this.homeTeamName = homeTeamName
        this.homeTeamAbbr = homeTeamAbbr

        this.awayTeamId = awayTeamId
        this.awayTeamName = awayTeamName
        this.awayTeamAbbr = awayTeamAbbr

        with(binding) {
            secondRadioButton.text = homeTeamName
            firstRadioButton.text = awayTeamName
        }
    }

    /**
     * RadioGroup.check fires the buttons' change listeners, so a selection made here also reaches
     * clickListener.
     */
    fun selectTeam(@IdRes id: Int) {
        binding.radioGroup.check(id)
    }
}
