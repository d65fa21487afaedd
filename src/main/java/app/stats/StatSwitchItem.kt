/*
 * A list row with two buttons and its own nested list, which shows either player stat cards or
 * team stat items built from the stored triple of football entity, player leaders and team stats.
 * Pressing a button stores the tab and calls notifyChanged. The rebind then updates button
 * selection and rebuilds the nested list. setStats swaps in new data and either resets the tab or
 * refreshes in place.
 */
package app.stats

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import app.ui.binding.ListButtonsBinding
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.model2.FootballEntity
import app.recycler.ListItem
import resources.Layouts

data class StatSwitchItem(private var stats: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>,
                          private var onItemClick: (Item<*>) -> Unit): ListItem() {
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayout(): Int =
        Layouts.item_stat_switch

    /**
     * Starts on PLAYERS and changes only through switchTab.
     */
    private var currentTab = StatSwitchTab.PLAYERS

    private enum class StatSwitchTab { PLAYERS, TEAMS }

    val tabPosition: Int
        get() = when(currentTab) {
            StatSwitchTab.PLAYERS -> 0
            StatSwitchTab.TEAMS -> 1
        }

    private fun switchTab(tab: StatSwitchTab) {
        currentTab = tab
        notifyChanged()
    }

    private fun refreshList() {
        when(currentTab) {
            StatSwitchTab.PLAYERS -> {
                val statItems = stats.second.stats.map { statPair ->
                    PlayerStatCarouselItem(statPair.first, statPair.second, stats.first)
                }

                adapter.update(statItems)

                // An empty player list is replaced with three loading placeholders; the teams tab
                // has no such fallback and can end up empty.
                if (statItems.isEmpty()) adapter.update(List(3) { LoadingStatItem() })
            }
            StatSwitchTab.TEAMS -> {
                val statItems = stats.third.stats.map { statPair ->
                    TeamStatItem(statPair.first, statPair.second, stats.first)
                }

                adapter.update(statItems)
            }
        }
    }

    fun setStats(newStats: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>) {
        // A different football entity id resets to the players tab and rebinds through
        // notifyChanged; the same id keeps the tab and only rebuilds the nested list.
        if (stats.first.id != newStats.first.id) {
            this.stats = newStats
            switchTab(StatSwitchTab.PLAYERS)
        } else {
            stats = newStats
            refreshList()
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ListButtonsBinding.bind(viewHolder.itemView)) {
            // The check keeps the nested adapter, its click listener and the background decoration
            // from being attached again on each bind of the same recycler view.
            if (recyclerView.adapter != adapter) {
                // Only set these listeners once
                recyclerView.adapter = adapter
                adapter.setOnItemClickListener { item, _ -> onItemClick(item) }
                recyclerView.addItemDecoration(StatBackgroundDecoration())
            }

            primaryButton.setOnClickListener { switchTab(StatSwitchTab.PLAYERS) }
            secondaryButton.setOnClickListener { switchTab(StatSwitchTab.TEAMS) }

            primaryButton.isSelected = currentTab == StatSwitchTab.PLAYERS
            secondaryButton.isSelected = currentTab == StatSwitchTab.TEAMS

            refreshList()
        }
    }

    /**
     * Any StatSwitchItem counts as the same item in diffing, so a new instance is treated as the
     * same row rather than a removal plus an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is StatSwitchItem
    }

}
