/*
 * List item that shows one team statistic as a home-versus-away split bar. bind() puts the
 * guideline at the middle, writes the stat's label and both values, then animates the guideline
 * from 0.5 to the home value's share of the total. The share is kept between 0.04 and 0.96.
 */
package app.match.stats

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import app.match.TeamStatistic
import com.xwray.groupie.Item
import app.recycler.ListItem
import com.xwray.groupie.GroupieViewHolder as ViewHolder
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.ui.binding.GuidelineDetailBinding
import java.text.DecimalFormat

class PlayerStatsBarItem(
    private val statsEntity: TeamStatistic
): ListItem(){

    /**
     * Prints at most one decimal and drops a zero fraction, e.g. 54.27 as 54.3 and 3.0 as 3.
     */
    private val decimalFormat = DecimalFormat("#.#")

    private fun updateGuideline(
        binding:GuidelineDetailBinding,
        animator:ValueAnimator,
        animator3:ValueAnimator
    ){
        binding.guideline.setGuidelinePercent(animator.animatedValue as Float)
    }

    private fun computeRatio(f1:Float, f2:Float):Float{

        // When both values are zero, the division below would be 0 by 0, so an even split is
        // returned instead.
        if(f1 == f2 && f1 == 0f){
            return 0.5f
        } else {
            // Example: home 3, away 1 gives 0.75; home 99, away 1 gives 0.99, which becomes 0.96;
            // home 0, away 5 gives 0, which becomes 0.04.
            var f3 = f1 / (f2 + f1)
            if(f3 > 0.95f){
                f3 = 0.96f // clamp
            } else if(f3 < 0.05f){
                f3 = 0.04f
            }
            return f3
        }
    }

    private fun getStatName(context:Context, stat:TeamStatistic):String{
        // Used as an expression without else, so the when must cover every TeamStatistic subtype,
        // and a new subtype will not compile until it gets a label.
        val stringId = when(stat){
            is TeamStatistic.Goals -> R_string.x1
            is TeamStatistic.Possessions -> R_string.D1
            is TeamStatistic.Duels -> R_string.v1
            is TeamStatistic.Offsides -> R_string.A1
            is TeamStatistic.Corners -> R_string.s1
            is TeamStatistic.Passes -> R_string.B1
            is TeamStatistic.PassesAccuracy -> R_string.C1
            is TeamStatistic.LongPasses -> R_string.longPasses
            is TeamStatistic.Crosses -> R_string.t1
            is TeamStatistic.CrossesAccuracy -> R_string.u1
            is TeamStatistic.Shots -> R_string.H1
            is TeamStatistic.ShotsAccuracy -> R_string.G1
            is TeamStatistic.Tackles -> R_string.J1
            is TeamStatistic.TacklesSuccess -> R_string.I1
            is TeamStatistic.Fouls -> R_string.K1
            is TeamStatistic.Clearances -> R_string.r1
            is TeamStatistic.YellowCards -> R_string.M1
            is TeamStatistic.RedCards -> R_string.E1
        }

        return context.getString(stringId)
    }

    private fun bindValues(stat:TeamStatistic, binding:GuidelineDetailBinding){
        binding.value.text = getStatName(
            binding.root.context,
            stat
        )
        binding.subtitle.text = decimalFormat.format(stat.homeValue)
        binding.title.text = decimalFormat.format(stat.awayValue)
    }

    private fun bindBarRatio(stat: TeamStatistic, binding: GuidelineDetailBinding){
        val f = computeRatio(stat.homeValue, stat.awayValue)
        var f1 = 0.5f
        // computeRatio returns a value between 0.04 and 0.96 or a NaN, so f1 is usually just f;
        // the 0.5 default is reached only when a NaN value makes every comparison false.
        if(f == 1.0f){
            f1 = 1.0f
        } else if(0.0f <= f && f <= 1.0f){
            f1 = f
        }
        animateGuideline(f1, binding)
    }

    private fun animateGuideline(f:Float, binding:GuidelineDetailBinding){
        // Starts at 0.5 to match the reset in bind(), waits 500 ms, then eases to the target over
        // 600 ms.
        ValueAnimator.ofFloat(0.5f, f).run {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 500L
            addUpdateListener {
                updateGuideline(
                    binding,
                    this,
                    it
                )
            }
            start()

        }
    }

    /**
     * Any two bar items count as the same list entry; whether content changed is left to equals.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is PlayerStatsBarItem

    override fun getLayout(): Int = ResourceIdsSecondary.c1

    override fun bind(viewHolder: ViewHolder, position: Int) {
        GuidelineDetailBinding.bind(viewHolder.itemView).run {
            // The reset makes a recycled view animate from the center rather than from an earlier
            // stat's position.
            guideline.setGuidelinePercent(0.5f)
            bindValues(statsEntity, this)
            bindBarRatio(statsEntity, this)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PlayerStatsBarItem && other.hashCode() == this.hashCode()
    }

    override fun hashCode(): Int {
        return statsEntity.hashCode()
    }

}
