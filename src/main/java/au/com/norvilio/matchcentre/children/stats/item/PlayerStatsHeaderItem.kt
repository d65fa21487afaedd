/*
 * Shows one of four column-label groups according to the player role in type, and explains a label
 * when it is tapped. Setting type reruns refreshViews, which hides all four groups, reveals the
 * matching one and attaches one shared click listener to all thirty labels. That listener maps the
 * tapped view's id to a hint string and shows it in a toast placed near the label. A hint still on
 * screen is cancelled first, and the last toast is kept in currentToast for that purpose.
 */
package au.com.norvilio.matchcentre.children.stats.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.PlayerStatsHeaderBinding
import app.match.events.PlayerRole
import app.resources.R_string
import app.resources.ResourceIdsPrimary

class PlayerStatsHeaderItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlayerStatsHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last hint toast shown, kept so a new tap can cancel it first.
     */
    private var currentToast: Toast? = null

    /**
     * The initializer sets the default without calling the setter; the init block below does the
     * first refresh.
     */
    var type: PlayerRole = PlayerRole.GENERAL
    set(value) {
        field = value
        refreshViews()
    }

    private fun refreshViews() {
        with(binding) {
            // Hiding every group first leaves exactly one visible after the when, whatever the
            // previous type was.
            generalGroup.visibility = GONE
            attackGroup.visibility = GONE
            defenceGroup.visibility = GONE
            goalkeepingGroup.visibility = GONE

            when (type) {
                PlayerRole.GENERAL -> generalGroup.visibility = VISIBLE
                PlayerRole.ATTACK -> attackGroup.visibility = VISIBLE
                PlayerRole.DEFENCE -> defenceGroup.visibility = VISIBLE
                PlayerRole.GOALKEEPING -> goalkeepingGroup.visibility = VISIBLE
            }

            // The listeners are reattached on every refresh; clickListener is a val, so repeated
            // calls only replace it with the same instance.
            statLabel1.setOnClickListener(clickListener)
            statLabel2.setOnClickListener(clickListener)
            statLabel3.setOnClickListener(clickListener)
            statLabel4.setOnClickListener(clickListener)
            statLabel5.setOnClickListener(clickListener)
            statLabel6.setOnClickListener(clickListener)
            statLabel7.setOnClickListener(clickListener)
            statLabel8.setOnClickListener(clickListener)
            statLabel9.setOnClickListener(clickListener)
            statLabel10.setOnClickListener(clickListener)
            statLabel11.setOnClickListener(clickListener)
            statLabel12.setOnClickListener(clickListener)
            statLabel13.setOnClickListener(clickListener)
            statLabel14.setOnClickListener(clickListener)
            statLabel15.setOnClickListener(clickListener)
            statLabel16.setOnClickListener(clickListener)
            statLabel17.setOnClickListener(clickListener)
            statLabel18.setOnClickListener(clickListener)
            statLabel19.setOnClickListener(clickListener)
            statLabel20.setOnClickListener(clickListener)
            statLabel21.setOnClickListener(clickListener)
            statLabel22.setOnClickListener(clickListener)
            statLabel23.setOnClickListener(clickListener)
            statLabel24.setOnClickListener(clickListener)
            statLabel25.setOnClickListener(clickListener)
            statLabel26.setOnClickListener(clickListener)
            statLabel27.setOnClickListener(clickListener)
            statLabel28.setOnClickListener(clickListener)
            statLabel29.setOnClickListener(clickListener)
            statLabel30.setOnClickListener(clickListener)
        }
    }

    /**
     * Any other id maps to null and no toast is shown.
     */
    private val clickListener = OnClickListener {
        val stringResId = when (it.id) {
            ResourceIdsPrimary.statLabel1 -> R_string.statHint1
            ResourceIdsPrimary.statLabel2 -> R_string.statHint2
            ResourceIdsPrimary.statLabel3 -> R_string.statHint3
            ResourceIdsPrimary.statLabel4 -> R_string.statHint4
            ResourceIdsPrimary.statLabel5 -> R_string.statHint5
            ResourceIdsPrimary.statLabel6 -> R_string.statHint6
            ResourceIdsPrimary.statLabel7 -> R_string.statHint7
            ResourceIdsPrimary.statLabel8 -> R_string.statHint8
            ResourceIdsPrimary.statLabel9 -> R_string.statHint9
            ResourceIdsPrimary.statLabel10 -> R_string.statHint10
            ResourceIdsPrimary.statLabel11 -> R_string.statHint11
            ResourceIdsPrimary.statLabel12 -> R_string.statHint12
            ResourceIdsPrimary.statLabel13 -> R_string.statHint13
            ResourceIdsPrimary.statLabel14 -> R_string.statHint14
            ResourceIdsPrimary.statLabel15 -> R_string.statHint15
            ResourceIdsPrimary.statLabel16 -> R_string.statHint16
            ResourceIdsPrimary.statLabel17 -> R_string.statHint17
            ResourceIdsPrimary.statLabel18 -> R_string.statHint18
            ResourceIdsPrimary.statLabel19 -> R_string.statHint19
            ResourceIdsPrimary.statLabel20 -> R_string.statHint20
            ResourceIdsPrimary.statLabel21 -> R_string.statHint21
            ResourceIdsPrimary.statLabel22 -> R_string.statHint22
            ResourceIdsPrimary.statLabel23 -> R_string.statHint23
            ResourceIdsPrimary.statLabel24 -> R_string.statHint24
            ResourceIdsPrimary.statLabel25 -> R_string.statHint25
            ResourceIdsPrimary.statLabel26 -> R_string.statHint26
            ResourceIdsPrimary.statLabel27 -> R_string.statHint27
            ResourceIdsPrimary.statLabel28 -> R_string.statHint28
            ResourceIdsPrimary.statLabel29 -> R_string.statHint29
            ResourceIdsPrimary.statLabel30 -> R_string.statHint30
            else -> null
        }
        if (stringResId != null) {
            showHintToast(it, stringResId)
        }
    }

    /**
     * Must stay below clickListener: property initializers and init blocks run in declaration
     * order, so refreshing earlier would attach a still-null listener to the labels.
     */
    init {
        refreshViews()
    }

    private fun showHintToast(view: View, @StringRes hintTextRes: Int) {
        // Cancelling a still-visible toast stops hints from queueing behind one another when
        // labels are tapped in quick succession; comparing isShown to true makes a missing toast
        // or view count as not showing.
        val isShowingToast = currentToast?.view?.isShown == true
        if (isShowingToast) {
            currentToast?.cancel()
        }
        val hint = view.context.getString(hintTextRes)
        val toast = Toast.makeText(view.context, hint, Toast.LENGTH_SHORT)
        val location = IntArray(2)
        // getLocationOnScreen fills location with the view's x at index 0 and y at index 1, in
        // screen pixels.
        view.getLocationOnScreen(location)

        // The toast is anchored by its top start corner, 100 px left of the label and 100 px plus
        // the label's height above its top. For example, a 40 px label at (300, 800) puts the
        // toast at (200, 660).
        val xOffset = -100
        val yOffset = 100 + view.measuredHeight
        toast.setGravity(Gravity.START or Gravity.TOP, location[0] + xOffset, location[1] - yOffset)
        toast.show()
        currentToast = toast
    }
}
