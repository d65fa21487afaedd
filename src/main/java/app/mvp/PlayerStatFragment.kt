/*
 * Shows a ranked list of player stats for one stat type and one football entity, both read back
 * from the arguments that newInstance writes. On view creation it binds the layout, sets the
 * toolbar title and badge colour, connects pull-to-refresh to the presenter, and asks the
 * presenter to load. The presenter then calls the PlayerStatView methods here. The binding exists
 * only between onViewCreated and onDestroyView, and every view callback reaches it through null
 * checks.
 */
package app.mvp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.stats.list.DividerDecoration
import app.stats.list.HeaderItem
import app.stats.list.StatItem
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.result2.ErrorHolder
import app.stats.entity.PlayerStatEntity
import app.stats.entity.PlayerStatType
import app.ui.binding.PlayerStatBinding
import app.ui.extensions.getTitleRes
import app.ui.extensions2.getProductBadgeRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import tracking.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class PlayerStatFragment : MvpFragmentBase<PlayerStatView, PlayerStatPresenter>(), PlayerStatView {

    companion object {
        val tag : String = PlayerStatFragment::class.java.canonicalName

        /**
         * The keys written here must match the ones the lazy properties read back, and both values
         * are stored as Serializable.
         */
        fun newInstance(playerStatType: PlayerStatType, football: FootballEntity): PlayerStatFragment {
            val fragment = PlayerStatFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("stat_category", playerStatType)
                putSerializable("football", football)
            }
            return fragment
        }
    }

    /**
     * Read on first use; throws if the fragment has no arguments, and the cast fails if the key
     * was never written.
     */
    private val football by lazy {requireNotNull(arguments).getSerializable("football") as FootballEntity}
    private val statCategory by lazy {requireNotNull(arguments).getSerializable("stat_category") as PlayerStatType}
    /**
     * Needs an attached context, so it must not be read for the first time before the fragment is
     * attached.
     */
    private val statTitle by lazy {requireContext().getString(statCategory.getTitleRes())}

    /**
     * showStats only ever updates this one Section, so the adapter keeps the same group for the
     * fragment's whole life.
     */
    private val itemAdapter = Section()
    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(itemAdapter) }

    override val layoutId = au.com.norvilio.R.layout.player_stat
    private var binding : PlayerStatBinding? = null

    override fun getTitleId(): Int = Constants.playerStatsScreen

    override fun showError(error: ErrorHolder) {
        showErrorDialog(error)
    }

    override fun showLoading() {
        binding?.swipeRefresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun showEmpty() {
        binding?.emptyState?.setVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is dropped; any later view callback then
        // meets a null binding and does nothing.
        presenter.onDetach()
        binding?.recycler?.adapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        eventDispatcher.trackFragmentEvent(this, getTitleId(), football.getDisplayName(), statTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PlayerStatBinding.bind(view)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding?.toolbar)
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = statTitle
        val color = ContextCompat.getColor(requireContext(), football.getProductBadgeRes())
        applyStatusBarColor(color)
        binding?.header?.setBackgroundColor(color)
        binding?.recycler?.adapter = adapter
        binding?.recycler?.addItemDecoration(DividerDecoration())
        binding?.swipeRefresh?.setOnRefreshListener {
            presenter.refresh()
        }
        // Runs on every view creation, so a recreated view starts a fresh load.
        presenter.load(statCategory, football)
    }

    override fun showStats(data: List<PlayerStatEntity>) {
        binding?.emptyState?.setGone()
        // The first row and rows ranked "1=" are shown as header items
        itemAdapter.update(data.mapIndexed { index: Int, stat: PlayerStatEntity ->
            if (index == 0 || stat.ranking == "1=") {
                // Example: rankings 2, 3 give header, stat; rankings 1=, 1=, 3 give header,
                // header, stat.
                HeaderItem(stat, football.getProductBadgeRes())
            } else {
                StatItem(stat, football.getProductBadgeRes())
            }
        })
    }
}
