/*
 * Shows one match's commentary as a pull-to-refresh list and forwards screen tracking. newInstance
 * packs the match id, the two commentary flags and a tracking string into arguments, which the
 * lazy fields read back. onStart asks the presenter to load, and the presenter answers through the
 * view callbacks: showCommentary, showEmpty, showCoverage or applyBackground. These all work on
 * one Section inside a GroupAdapter. The binding exists only between onViewCreated and
 * onDestroyView, so every callback reaches the view null-safely.
 */
package app.commentary

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.design.R as DesignR
import app.match.Fixture
import app.match.MatchEvent
import app.model2.CommentaryDetailEntity
import app.model2.CommentaryType
import app.recyclerview.decoration.MarginDecoration
import app.resources.R
import app.tracking.ScreenIdConstants
import app.ui.binding.RecyclerEmptyBinding
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import app.ui.rows.CommentRowItem
import app.ui.rows.FirstItemDecoration
import app.ui.rows.GoalRowItem
import app.ui.rows.MatchEndRowItem
import app.ui.rows.MatchHalfTimeRowItem
import app.ui.rows.MatchStartRowItem
import app.ui.rows.PenaltyMissedRowItem
import app.ui.rows.RedCardRowItem
import app.ui.rows.RowItemDecoration
import app.ui.rows.SubstitutionRowItem
import app.ui.rows.YellowCardRowItem
import app.mapper.parseShareFields
import items.MatchRestrictionItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

/**
 * 解説
 */
@AndroidEntryPoint(BaseMvpFragment::class)
class CommentaryFragment : Hilt_CommentaryFragment<CommentaryView, CommentaryPresenter>(), CommentaryView {

    companion object {
        private val TAG = CommentaryFragment::class.java.canonicalName
        fun newInstance(match: Fixture) =
            CommentaryFragment().apply {
                arguments = bundleOf(
                    "match_id" to match.id,
                    "match_title" to match.matchTrackingData,
                    "commentary_auto" to (match.matchCentre?.commentaryAuto ?: false),
                    "commentary_manual" to (match.matchCentre?.commentaryManual ?: false),
                    "team_name_home" to match.homeTeam?.name,
                    "team_name_away" to match.awayTeam?.name
                )
            }
    }

    /**
     * The single section holding every row. showCommentary replaces its content with update, and
     * showCoverage inserts a row at index 0.
     */
    private val commentaryAdapter = Section().setSelectable()

    private val concatAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(commentaryAdapter)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so callbacks arriving outside that
     * window leave the UI untouched.
     */
    private var binding: RecyclerEmptyBinding? = null
    /**
     * Absent arguments give false. Both flags go to the presenter, which prefers the manual list
     * over the auto list.
     */
    private val isCommentaryAuto: Boolean by lazy { arguments?.getBoolean("commentary_auto") ?: false }
    private val isCommentaryManual: Boolean by lazy { arguments?.getBoolean("commentary_manual") ?: false }
    /**
     * Selects the row styling and the item decoration. getBoolean returns false when the key is
     * absent.
     */
    private val isDarkMode: Boolean by lazy { arguments?.getBoolean("dark_mode") ?: false }
    /**
     * Raw string that parseShareFields splits into the vararg values for screen tracking; it is
     * empty when no title was passed.
     */
    private val trackingValues by lazy {
        arguments?.getString("match_title")
            ?: ""
    }

    override fun getLayoutRes() = R.layout.recycler_empty

    @StringRes
    override fun getTitleRes() = R.string.commentary

    override fun getTrackingScreenId(): Int = ScreenIdConstants.commentary

    /**
     * Falls back to 0 when the id argument is missing.
     */
    private val matchId: Long by lazy { arguments?.getLong("match_id") ?: 0L }

    override fun showCommentary(commentaryEntity: List<CommentaryDetailEntity>) {
        binding?.recycler?.isVisible = true
        binding?.emptyState?.isVisible = false
        // The when is used as a value, so it must cover every CommentaryType. VAR review and
        // injury entries both fall back to the generic comment row.
        val list = commentaryEntity.map { commentary ->
            when (commentary.type) {
                CommentaryType.CommentaryTypeGoal -> GoalRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeYellowCard -> YellowCardRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeRedCard -> RedCardRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeFullTime -> MatchEndRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeSubstitution -> SubstitutionRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypePenalty -> PenaltyMissedRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeKickoff -> MatchStartRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeHalfTime -> MatchHalfTimeRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeVarReview -> CommentRowItem(commentary, isDarkMode)
                CommentaryType.CommentaryTypeInjury -> CommentRowItem(commentary, isDarkMode)
            }
        }

        // Section.update diffs the new rows against the current ones instead of clearing and
        // re-adding them.
        commentaryAdapter.update(list)
    }

    /**
     * The presenter drives this from its lifecycle hooks: onPause shows the spinner and onResume
     * hides it.
     */
    override fun showLoading() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refresh?.isRefreshing = false
    }

    override fun showEmpty() {
        binding?.recycler?.setGone()
        binding?.emptyState?.setVisible()
    }

    override fun onStart() {
        super.onStart()
        // Loads again on every start. onStop detaches the presenter, so each start subscribes
        // afresh.
        presenter.loadCommentary(matchId, isCommentaryManual, isCommentaryAuto)
        trackScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerEmptyBinding.bind(view).apply {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = concatAdapter
            // Dark mode uses RowItemDecoration, otherwise FirstItemDecoration. MarginDecoration is
            // added in both cases.
            recycler.addItemDecoration(
                if (isDarkMode) {
                    RowItemDecoration()
                } else {
                    FirstItemDecoration()
                }
            )
            recycler.addItemDecoration(MarginDecoration())

            refresh.setColorSchemeResources(DesignR.color.refresh_indicator)
            // Refresh does not reload directly. release publishes a ScoreEvent, and the
            // presenter's stream switches to a fresh load when it sees one.
            refresh.setOnRefreshListener {
                presenter.release()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Passed as the callback of the row that showCoverage inserts at index 0. It removes whatever
     * row is first.
     */
    fun hideSlowMatchCoverage() {
        commentaryAdapter.remove(commentaryAdapter.getItem(0))
    }

    fun trackScreen() {
        // Tracks only while the fragment is marked visible to the user, so starting while hidden
        // records nothing.
        if (userVisibleHint) {
            eventDispatcher.trackScreenFragment(
                this,
                getTrackingScreenId(),
                *trackingValues.parseShareFields()
            )
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Records the screen when a started but hidden fragment later becomes visible.
        if (isUserVisible) {
            trackScreen()
        }
    }

    /**
     * Called instead of showing commentary when the match is still pending.
     */
    override fun applyBackground() {
        commentaryAdapter.addGroupsToExpandable(MatchRestrictionItem())
        binding?.recycler?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), DesignR.color.commentary_background)
        )
    }

    override fun showCoverage() {
        // Called only when the completed flag changes to true. It puts the restriction row on top
        // with a callback that removes it again.
        commentaryAdapter.add(0, MatchRestrictionItem(MatchEvent.Substitution, ::hideSlowMatchCoverage))
    }
}
