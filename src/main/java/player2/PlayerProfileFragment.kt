/*
 * Shows one player's profile in a swipe-to-refresh list built from three fixed sections: a
 * placeholder, the player header and the stats. Provider, id, name and colour arrive as fragment
 * arguments set by newInstance. onViewCreated wires up the list and the refresh gesture and asks
 * the presenter to load. The presenter then fills the sections through the view callbacks and
 * toggles the refresh spinner. Screen views are tracked on start and when the visibility hint
 * changes, and only while the user hint says the fragment is visible.
 */
package player2

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import app.adapter.BiographyHeader
import app.adapter.BodyStatsItem
import app.adapter.ItemSpacingDecoration
import app.adapter.TitleItem
import app.nav.ColorRes2
import common.Constants
import app.ui.binding.SwipeRecyclerBinding
import app.recyclerview.decoration.InsetDecoration
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setSelectable
import items.PlaceholderSectionItem
import app.model2.PlayerEntity
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BasePlayerFragment::class)
class PlayerProfileFragment : Hilt_PlayerProfileFragment<PlayerProfileView, PlayerProfilePresenter>(),
    PlayerProfileView {


    companion object {
        private val tag = PlayerProfileFragment::class.java.canonicalName

        /**
         * These keys must match the ones the lazy properties read. colorRes is a colour resource
         * id that is passed on to the header and stats items.
         */
        fun newInstance(provider: String, playerId: Long, playerName: String, @ColorRes colorRes: Int): PlayerProfileFragment {
            val fragment = PlayerProfileFragment()
            fragment.arguments = bundleOf("provider_id" to provider,
                "player_name" to playerName, "player_id" to playerId, "color_res" to colorRes)
            return fragment
        }
    }

    /**
     * Read once, on first use. requireNotNull throws if the fragment was built without arguments,
     * and a missing key yields 0.
     */
    private val playerId by lazy {
        requireNotNull(arguments).getLong("player_id")
    }

    private val providerId by lazy {
        // A missing key gives an empty string, which trackScreen passes on unchanged.
        requireNotNull(arguments).getString("provider_id", "")
    }

    private val playerName by lazy {
        requireNotNull(arguments).getString("player_name", "")
    }

    @get:ColorRes
    private val colorRes by lazy {
        requireNotNull(arguments).getInt("color_res")
    }

    private var binding: SwipeRecyclerBinding? = null

    private val playerHeaderAdapter: Section = Section()

    private val playerStatsAdapter: Section = Section().setSelectable()

    /**
     * The sections are added once, in this order, so the header always sits above the stats
     * whichever one the presenter fills first.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(PlaceholderSectionItem())
        add(playerHeaderAdapter)
        add(playerStatsAdapter)
    }

    // Overrides
    override val layoutId = ResourceIdsSecondary.fragmentPlayerProfile

    override val emptyStateLayoutId: Int
        get() = R_string.playerProfileEmpty

    override fun getTitleRes(): Int {
        return Constants.screenPlayerProfile
    }

    override fun showPlayerHeader(player: PlayerEntity) {
        playerHeaderAdapter.addGroupsToExpandable(BodyStatsItem(player, colorRes))
    }

    override fun showPlayerStats(player: PlayerEntity) {
        playerStatsAdapter.addGroupsToExpandable(BiographyHeader(colorRes), TitleItem(player))
    }

    override fun showLoading() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun showError(error: ErrorHolder) {
        showErrorWithRetry(error) {
            // Retry reloads with the same provider and id, which replaces the presenter's current
            // subscription.
            presenter.loadPlayer(providerId, playerId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onStart() {
        super.onStart()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SwipeRecyclerBinding.bind(view)
        binding?.refreshLayout?.setColorSchemeResources(ColorRes2.refreshIndicator)
        binding?.refreshLayout?.setOnRefreshListener {
            presenter.refresh()
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addItemDecoration(InsetDecoration())
        binding?.recyclerView?.addItemDecoration(ItemSpacingDecoration())
        // This runs on every view creation, so a recreated view starts a fresh load.
        presenter.loadPlayer(providerId, playerId)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tracks only when isViewActive is true, so a hint change before the view exists records
        // nothing here.
        if (isViewActive()) {
            trackScreen()
        }
    }

    private fun trackScreen() {
        if (userVisibleHint)
            // The first letter of the provider id is upper-cased, so "abc" becomes "Abc". The
            // provider id and the player name are spread as two extra arguments.
            eventDispatcher.trackScreenFragment(this, getTitleRes(), *arrayOf<Any>(providerId.replaceFirstChar { it.uppercase() }, playerName))
    }
}
