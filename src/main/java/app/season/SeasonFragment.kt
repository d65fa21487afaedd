/*
 * Shows the season screen for one football entity: a header with a collapsing toolbar, a stats
 * child fragment and, depending on the entity type, one or two tabs that host child fragments. The
 * binding exists only between onViewCreated and onDestroyView, and every use goes through
 * null-safe calls, so callbacks that arrive without a view do nothing. Each onStart asks the
 * presenter to load, and the presenter answers through showCompetition, which fills in the season
 * name and picks the tab. The competition id and the chosen tab are written back into the
 * arguments bundle, so a recreated fragment reads the latest values.
 */
package app.season

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import resources.CompetitionResIds
import strings.Constants
import app.favourites.presenter.MatchDetailFragment
import app.favourites3.FavouritesFragment
import app.model2.FootballEntity
import app.model2.SeasonEntity
import app.resources.R_string
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.teamstats.TeamStatsFragment
import app.ui.binding.SeasonBinding
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvpFragment::class)
class SeasonFragment : Hilt_SeasonFragment<SeasonSummaryView, SeasonSummaryPresenter>(),
    SeasonSummaryView {

    override val layoutId = ResourceIdsSecondary.seasonLayout

    private var binding: SeasonBinding? = null

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getTitleRes(): Int = Constants.seasonTitle

    override fun onDestroyView() {
        // The presenter is detached before the view goes away, so its results stop reaching this
        // view; binding is cleared last so the destroyed views are no longer held.
        presenter.onDetach()
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen starts another load.
        presenter.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SeasonBinding.bind(view)

        // The host activity uses the binding's toolbar as its action bar; nothing happens if there
        // is no host activity.
        getHostActivity(this)?.setSupportActionBar(binding?.toolbar)

        super.onViewCreated(view, savedInstanceState)

        // collapsingToolbar and headerImage are nullable, so these steps are skipped when the
        // binding lacks them.
        binding?.let { binding ->
            binding.collapsingToolbar?.let { collapsingToolbar ->
                setupCollapsingToolbar(collapsingToolbar)
            }
        }

        binding?.let { binding ->
            binding.headerImage?.let { headerImage ->
                headerImage.loadDrawableRes(CompetitionResIds.headerPlaceholder)
            }
        }

        showStatsFragment()
    }

    private fun showStatsFragment() {
        // A missing arguments bundle and a missing key both lead to id 0, because getLong returns
        // 0 for an absent key.
        val competitionId = arguments?.getLong(EXTRA_COMPETITION_ID)
        val statsFragment = FavouritesFragment.newInstance(
            competitionId ?: 0,
            "Stats"
        )
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(ResourceIdsPrimary.statsContainer, statsFragment)
        transaction.commit()
    }

    override fun showCompetition(competition: FootballEntity, season: SeasonEntity) {
        // Stores the loaded entity's id so showStatsFragment, run again after recreation, uses it.
        arguments?.putLong(EXTRA_COMPETITION_ID, competition.id)
        binding?.let { binding ->
            val isNational = competition is FootballEntity.NationalTeam
            // National teams show season.name as is; every other entity formats shortName through
            // a string resource.
            binding.seasonName.text = when (isNational) {
                true -> season.name
                else -> getString(R_string.seasonFormat, season.shortName)
            }
            // Hides the whole name row when the resulting text is blank.
            binding.seasonNameContainer.setGone(binding.seasonName.text.isBlank())

            binding.secondTab.setOnClickListener { showSecondTab(competition) }
            binding.firstTab.setOnClickListener { showFirstTab(competition) }

            when {
                competition is FootballEntity.Competition || isNational -> {
                    binding.tabsContainer.setVisible()

                    // A stored value other than 0 or 1 leaves the tab area empty.
                    when (getTabToOpen()) {
                        0 -> showFirstTab(competition, true)
                        1 -> showSecondTab(competition, true)
                    }
                }
                // Domestic teams get no tab bar and always the first tab; an entity of any other
                // type only gets its name shown.
                competition is FootballEntity.DomesticTeam -> {
                    binding.tabsContainer.setGone()
                    showFirstTab(competition, true)
                }
            }
        }
    }

    private fun showFirstTab(competition: FootballEntity, force: Boolean = false) {
        when {
            // A click on the tab that is already selected is ignored; force skips this check so
            // that showCompetition rebuilds the tab content on each load.
            !force && binding?.firstTab?.isSelected ?: false -> Unit
            // Nothing happens while the fragment is being removed, so no child transaction is
            // started on it.
            isRemoving -> Unit
            else -> {
                binding?.secondTab?.isSelected = false
                binding?.firstTab?.isSelected = true

                // Recorded in arguments so that a recreated fragment reopens this tab.
                arguments?.putInt(EXTRA_TAB_TO_OPEN, 0)

                val fragment = MatchDetailFragment.newInstance(competition)
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(ResourceIdsPrimary.tabContainer, fragment)
                transaction.commit()
            }
        }
    }

    private fun showSecondTab(competition: FootballEntity, force: Boolean = false) {
        when {
            // Skips the tab that is already selected unless force is set.
            !force && binding?.secondTab?.isSelected ?: false -> Unit
            else -> {
                binding?.firstTab?.isSelected = false
                binding?.secondTab?.isSelected = true

                arguments?.putInt(EXTRA_TAB_TO_OPEN, 1)

                val fragment = TeamStatsFragment.newInstance(competition)
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(ResourceIdsPrimary.tabContainer, fragment)
                transaction.commit()
            }
        }
    }

    // 0 opens the first tab, 1 the second one
    private fun getTabToOpen(): Int = arguments?.getInt(EXTRA_TAB_TO_OPEN) ?: 1

    companion object {

        /**
         * SeasonScreen appends the competition id to this canonical class name to build one screen
         * tag per competition.
         */
        private val TAG: String? = SeasonFragment::class.java.canonicalName

        private const val EXTRA_TAB_TO_OPEN = "tab_to_open"

        private const val EXTRA_COMPETITION_ID = "competition_id"

        fun getTag(): String? = TAG

        /**
         * Instantiates seasons' fragment without competition.
         * Competition will be loaded later from presenter
         */
        fun newInstance(
            competitionId: Long,
            tabToOpen: Int
        ): SeasonFragment {
            // Only the id and the tab go into arguments; the entity itself arrives later through
            // showCompetition.
            return SeasonFragment().apply {
                arguments = bundleOf(
                    EXTRA_COMPETITION_ID to competitionId,
                    EXTRA_TAB_TO_OPEN to tabToOpen
                )
            }
        }
    }
}
