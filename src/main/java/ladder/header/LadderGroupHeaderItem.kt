/*
 * Binds a ladder group header row with three parts: the group name, column labels that show a hint
 * toast when tapped, and an odds logo that logs an analytics event and opens a link from
 * oddsDetails. bind sets the name, attaches the listeners, then chooses which column groups are
 * visible from the orientation, the wide_layout flag and the filter mode. The secondary
 * constructor unpacks a LadderInfo into the primary fields. Equality covers the seven constructor
 * fields. The mutable toast reference sits outside equality and lets a new hint cancel one still
 * on screen.
 */
package ladder.header

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import analytics.EventDispatcher
import app.model.MatchContent.Details
import app.model2.FootballEntity
import app.nav.BoolRes
import app.resources.R_string
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.ui.binding.LadderGroupHeaderBinding
import app.ui.extensions2.hideGroup
import app.ui.extensions2.setVisible
import app.ui.extensions2.showGroup
import app.result.operators.isExcludedId
import ladder.LadderEntity
import ladder2.LadderInfo
import ladder2.LadderPresenter.FilterMode
import tracking.Constants
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * Ladder group section header item, with odds details.
 */
internal data class LadderGroupHeaderItem(
    private val groupName: String,
    private val mode: FilterMode,
    private val ladderEntity: LadderEntity?,
    private val footballEntity: FootballEntity?,
    private val showOdds: Boolean,
    private val oddsDetails: Details?,
    private val tracker: EventDispatcher?,
) : Item<GroupieViewHolder>() {

    /**
     * Last toast created by showToast, kept so that a later tap can cancel it while it is still
     * visible.
     */
    private var toast: Toast? = null

    /**
     * Maps the tapped view's id to a hint string. Ids not listed end the lambda through the
     * labelled return, so no toast appears.
     */
    private val clickListener = View.OnClickListener clickListener@{ v: View ->
        // Resolve the info message for the clicked column.
        val text: Int = when (v.id) {
            ResourceIdsPrimary.basic_label -> R_string.basic_label_hint
            ResourceIdsPrimary.draw_view -> R_string.draw_view_hint
            ResourceIdsPrimary.form_view -> R_string.form_view_hint
            ResourceIdsPrimary.points_view -> R_string.points_view_hint
            ResourceIdsPrimary.basic_value -> R_string.basic_value_hint
            ResourceIdsPrimary.info_view -> R_string.info_view_hint
            ResourceIdsPrimary.away_view -> R_string.away_view_hint
            ResourceIdsPrimary.home_view -> R_string.home_view_hint
            else -> return@clickListener
        }

        // Show info message view.
        showToast(v, text)
    }

    /**
     * Takes the filter mode, entities and odds details from the LadderInfo, so callers supply only
     * the group name, the odds flag and the tracker.
     */
    constructor(
        groupName: String,
        ladderInfo: LadderInfo,
        showOdds: Boolean,
        tracker: EventDispatcher?,
    ) : this(
        groupName,
        ladderInfo.filterMode,
        ladderInfo.ladderEntity,
        ladderInfo.footballEntity,
        showOdds,
        ladderInfo.oddsDetails,
        tracker,
    )

    private fun bindClickListeners(binding: LadderGroupHeaderBinding) {
        with(binding) {
            // Bind click listeners.
            basicLabel.setOnClickListener(clickListener)
            // Like basicLabel above, every column view shares the one listener, which tells the
            // views apart by id.
            infoView.setOnClickListener(clickListener)
            homeView.setOnClickListener(clickListener)
            awayView.setOnClickListener(clickListener)
            drawView.setOnClickListener(clickListener)
            formView.setOnClickListener(clickListener)
            pointsView.setOnClickListener(clickListener)
            basicValue.setOnClickListener(clickListener)

            // Bind odds details.
            oddsLogo.setOnClickListener {
                // Track click event.
                tracker?.trackEvent(root.context, Constants.ANALYTICS_EVENT, resolveDisplayName())

                // Open the odds link.
                root.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(oddsDetails?.bettingUrl)))
            }
        }
    }

    /**
     * Portrait here means any orientation other than landscape on a device whose wide_layout flag
     * is false. For example, a landscape phone and a portrait device with wide_layout set both
     * take the else branch and show every group.
     */
    private fun bindLayout(binding: LadderGroupHeaderBinding) {
        with(binding) {
            // Portrait orientation on a screen without the wide layout.
            val portraitLayout: Boolean =
                root.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                        !root.resources.getBoolean(BoolRes.wide_layout)

            // In portrait only the columns of the current mode are shown, otherwise all of them.
            if (portraitLayout) {
                // Show header depending on current mode.
                when (mode) {
                    FilterMode.BASIC -> {
                        // Show basic parameters group.
                        headerBasicGroup.showGroup()
                        headerAdvancedGroup.hideGroup()
                        headerFormGroup.hideGroup()
                        oddsLogo.hideGroup()

                        // Reset title and value to default.
                        basicLabel.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        // Each branch sets gravity explicitly, since a reused view may still carry
                        // centred gravity from an earlier bind.
                        basicValue.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    FilterMode.ADVANCED -> {
                        // Show basic and advanced parameters group.
                        headerBasicGroup.showGroup()
                        headerAdvancedGroup.showGroup()
                        headerFormGroup.hideGroup()
                        oddsLogo.hideGroup()

                        // Align title and value to center.
                        basicLabel.gravity = Gravity.CENTER
                        basicValue.gravity = Gravity.CENTER
                    }
                    FilterMode.FORM -> {
                        // Show form parameters group.
                        headerBasicGroup.hideGroup()
                        headerAdvancedGroup.hideGroup()
                        headerFormGroup.showGroup()
                        // In portrait the odds logo can appear only in FORM mode. In BASIC and
                        // ADVANCED it is hidden whatever showOdds says.
                        oddsLogo.setVisible(showOdds)
                    }
                }
            } else {
                // Show all parameter groups.
                headerBasicGroup.showGroup()
                headerAdvancedGroup.showGroup()
                headerFormGroup.showGroup()
                // Outside portrait, showOdds alone decides whether the logo is visible.
                oddsLogo.setVisible(showOdds)

                // Align title and value to center.
                basicLabel.gravity = Gravity.CENTER
                basicValue.gravity = Gravity.CENTER
            }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Runs on every bind, so the listeners are reattached each time and capture this item's
        // fields, such as oddsDetails and tracker.
        val binding = LadderGroupHeaderBinding.bind(viewHolder.itemView)

        // Bind group name.
        binding.groupNameText.text = groupName

        bindClickListeners(binding)
        bindLayout(binding)
    }

    /**
     * Compares the constructor fields in declaration order and leaves the toast field out.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is LadderGroupHeaderItem -> return false
            else -> {
                if (groupName != other.groupName) return false
                if (mode != other.mode) return false
                if (ladderEntity != other.ladderEntity) return false
                if (footballEntity != other.footballEntity) return false
                if (showOdds != other.showOdds) return false
                if (oddsDetails != other.oddsDetails) return false
                if (tracker != other.tracker) return false
            }
        }

        return true
    }

    override fun hashCode(): Int {
        var result = groupName.hashCode()
        // Combines the same fields that equals checks, multiplying by 31 at each step, with null
        // counted as 0 and showOdds as 1 or 0, so equal items produce equal hashes.
        result = 31 * result + mode.hashCode()
        result = 31 * result + (ladderEntity?.hashCode() ?: 0)
        result = 31 * result + (footballEntity?.hashCode() ?: 0)
        result = 31 * result + (if (showOdds) 1 else 0)
        result = 31 * result + (oddsDetails?.hashCode() ?: 0)
        result = 31 * result + (tracker?.hashCode() ?: 0)
        return result
    }

    override fun getLayout(): Int {
        return ResourceIdsSecondary.ladder_group_header
    }

    /**
     * Display name sent with the odds logo click event.
     */
    private fun resolveDisplayName(): String {
        return when {
            // A football entity whose id passes isExcludedId supplies its own short name.
            // Otherwise the competition short name is used, falling back to an empty string when
            // ladderEntity or its competition is null.
            footballEntity != null && footballEntity.id.isExcludedId -> {
                footballEntity.shortName
            }

            // Otherwise the competition short name.
            else -> ladderEntity?.competition?.shortName ?: ""
        }
    }

    /**
     * Show toast info alert next to the given view.
     */
    private fun showToast(view: View, @StringRes stringId: Int) {
        // Only a previous toast whose view is still shown gets cancelled.
        when {
            // Cancel any previous toast as content/location are updated.
            toast?.view?.isShown == true -> toast?.cancel()
        }

        // Create toast assets.
        val message = view.context.getString(stringId)
        // This local toast shadows the field until it is stored at the end, so the cancel above
        // always acts on the earlier toast.
        val toast: Toast = Toast.makeText(view.context, message, Toast.LENGTH_SHORT)
        // The toast is anchored at top-start, 100 px left of the view and 100 px plus the view's
        // measured height above it. A view at (400, 900) with height 60 puts the toast at (300,
        // 740).
        val xyLocation = IntArray(2)
        // Fills the array with the view's x and then y position in screen pixels.
        view.getLocationOnScreen(xyLocation)

        // Apply location info.
        toast.apply {
            // Align toast with provided view.
            setGravity(Gravity.TOP or Gravity.START, xyLocation[0] - 100, xyLocation[1] - 100 - view.measuredHeight)
        }

        // Show toast message.
        toast.show()

        // Save current toast for later use.
        this.toast = toast
    }
}
