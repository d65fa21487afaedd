package app.favourites3

import tracking.Constants
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import favourites.FavouriteSelection
import app.favourites2.FavouritesScreen
import app.favourites3.FavouritesFilterPresenter.FilterState as PlaybackModel
import app.favourites4.AllFavouritesHeaderItem
import app.favourites4.AllMyFavouriteItem
import app.favourites4.FavouritesBannerItem
import app.favourites4.FavouritesFooterItem
import app.favourites4.MyFavouriteItem
import app.favourites4.SelectableFavouriteItem
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.notification.adapter.NotificationItemClickHandler
import app.resources.ResourceIdsSecondary
import app.resources.R_string
import app.ui.DurationSelector
import app.ui.binding.IncludedListBinding
import app.ui.extensions2.addGroups
import app.ui.extensions2.setInvisible
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import android.os.Parcelable
import androidx.navigation.NavAction
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the presenter's view callbacks by handing rows to addGroups on one adapter. Each pair
 * of show callbacks builds the same rows and differs only in whether the section header is made
 * visible or invisible. Taps on rows go back to the presenter through onItemClick.
 */
@AndroidEntryPoint(Dialogs::class)
class FavouritesFragment : Hilt_FavouritesFragment<SettingsView, PlaybackView>(), SettingsView {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access goes through ?., so
     * presenter callbacks that arrive with no view have no effect on the header.
     */
    private var binding: IncludedListBinding? = null

    /**
     * Created once per fragment instance, so it outlives view recreation; onDestroyView detaches
     * it from the RecyclerView instead of discarding it.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val layoutRes: Int = ResourceIdsSecondary.fragment_favourites

    override val layoutId: Int get() = layoutRes

    companion object Factory {
        /**
         * A competitionId of 0 is the default and means no seek in onCreate; an empty ignoreTeams
         * array is the same as passing nothing.
         */
        fun newInstance(competitionId : Long = 0, type: String, ignoreTeams: LongArray = longArrayOf()) =
            FavouritesFragment().apply {
                arguments = bundleOf(
                    "key_competition_id" to competitionId,
                    "key_type" to type,
                    "key_ignore" to ignoreTeams
                )
            }
    }

    /**
     * Read from the arguments on every access, with an empty array when the fragment was created
     * without newInstance.
     */
    private val ignore: LongArray
        get() = arguments?.getLongArray("key_ignore") ?: longArrayOf()

    /**
     * Falls back to an empty string, which matches no branch in updateEmptyState, so no screen
     * event is tracked.
     */
    private val type: String
        get() = arguments?.getString("key_type") ?: ""

    /**
     * Bundle.getLong returns 0 for a missing key, the same value onCreate treats as no
     * competition.
     */
    private val competitionId: Long
        get() = arguments?.getLong("key_competition_id") ?: 0

    private fun setupButtons() {
        // Runs only after binding is assigned in onViewCreated; called earlier, the run block is
        // skipped.
        binding?.run {
            sectionBinding.subtitleText.setText(requireContext().getString(R_string.favourites_subtitle))
            sectionBinding.iconImage.setOnClickListener { onActionClick(it) }
            sectionBinding.titleText.setText(requireContext().getString(R_string.favourites_title))
        }
    }

    /**
     * Handle action click events.
     * @param view source view
     */
    private fun onActionClick(view: View) {
        // The banner action in setVisible makes the same call, so both entry points open the
        // player identically.
        presenter.showPlayer()
    }

    override fun setMuted(muted: Boolean) {
            // With muted false, only the all-favourites header row is passed; the selectable row
            // is replaced by null.
            adapter.addGroups(
                if (muted) SelectableFavouriteItem( true)
                else null,
                AllFavouritesHeaderItem(),
            )
    }

    /**
     * Requires a non-empty favourites list, because first() throws on an empty one. Only that
     * first favourite gets a row, marked selected for any selection other than Empty.
     */
    override fun showHeader(footballFavourites: PlaybackModel) {
        adapter.addGroups(
            if (footballFavourites.showLiveNow)
                SelectableFavouriteItem(
                    footballFavourites.selected is FavouriteSelection.Empty
                ) else null,
            MyFavouriteItem(footballFavourites.favourites.first(), footballFavourites.selected !is FavouriteSelection.Empty),
            FavouritesFooterItem()
        )
        // This variant hides the section header; showOptions builds the same rows but shows it.
        binding?.sectionBinding?.root?.setInvisible()
    }

    /**
     * Builds one row per favourite. Example: favourites with ids 3 and 7 and a Football selection
     * of id 7 give unselected 3 and selected 7. A selection of All leaves both unselected and
     * selects the All bubble if that bubble is enabled.
     */
    override fun showProgress(footballFavourites: PlaybackModel) {
        val all =
            if (footballFavourites.showAllFavouritesBubble) AllMyFavouriteItem(footballFavourites.selected is FavouriteSelection.All) else null
            adapter.addGroups(
                if (footballFavourites.showLiveNow)
                    SelectableFavouriteItem(
                        footballFavourites.selected is FavouriteSelection.Empty
                    ) else null,
                all,
                *(footballFavourites.favourites.map { MyFavouriteItem(it, (footballFavourites.selected as? FavouriteSelection.Football)?.favourite?.id == it.id) }.toTypedArray()),
                FavouritesFooterItem()
            )
        binding?.sectionBinding?.root?.setInvisible()
    }

    /**
     * Same leading rows as setMuted, plus a banner whose action opens the player.
     */
    override fun setVisible(visible: Boolean) {
            adapter.addGroups(
                if (visible) SelectableFavouriteItem(
                    true
                ) else null,
                AllFavouritesHeaderItem(),
                FavouritesBannerItem(R_string.favourites_banner_title, R_string.favourites_banner_message, {
                    presenter.showPlayer()
                })
            )
    }

    /**
     * Same rows and first() precondition as showHeader, but leaves the section header visible.
     */
    override fun showOptions(footballFavourites: PlaybackModel) {
        adapter.addGroups(
            if (footballFavourites.showLiveNow)
                SelectableFavouriteItem(
                    footballFavourites.selected is FavouriteSelection.Empty
                ) else null,
            MyFavouriteItem(footballFavourites.favourites.first(), footballFavourites.selected !is FavouriteSelection.Empty),
            FavouritesFooterItem()
        )
        binding?.sectionBinding?.root?.setVisible()
    }

    /**
     * Same rows as showProgress, with the section header made visible.
     */
    override fun showDetails(footballFavourites: PlaybackModel) {
        val all =
            if (footballFavourites.showAllFavouritesBubble) AllMyFavouriteItem(footballFavourites.selected is FavouriteSelection.All) else null
        adapter.addGroups(
            if (footballFavourites.showLiveNow)
                SelectableFavouriteItem(
                    footballFavourites.selected is FavouriteSelection.Empty
                ) else null,
            all,
            *(footballFavourites.favourites.map { MyFavouriteItem(it, (footballFavourites.selected as? FavouriteSelection.Football)?.favourite?.id == it.id) }.toTypedArray()),
            FavouritesFooterItem()
        )
        binding?.sectionBinding?.root?.setVisible()
    }

    override fun showError(footballFavourites: PlaybackModel) {

        // Clubs are selected by their competition, other favourites by their own id
        footballFavourites.selected.let { selected ->
            if (selected is FavouriteSelection.Football) {
                // Example: a domestic team with id 10 in competition 5 selects 5, while any other
                // favourite with id 10 selects 10.
                selected.favourite.let { fav ->
                    DurationSelector.select(if (fav is FootballEntity.DomesticTeam) fav.competitionId else fav.id)
                }
            } else DurationSelector.reset()
        }

        // Tracking receives the favourite only for a Football selection; All and Empty both pass
        // null.
        updateEmptyState(
            (footballFavourites.selected as? FavouriteSelection.Football)?.favourite,
            footballFavourites.favourites.toList()
        )

    }

    private fun onItemClick(item: Item<*>, view: View) {
        // Item types not listed here fall through the when without any action.
        when (item) {
            is SelectableFavouriteItem -> {
                presenter.togglePlayback()
            }

            is AllFavouritesHeaderItem, is FavouritesFooterItem -> {
                // Both the header row and the footer row lead to the full favourites screen.
                navigateTo(FavouritesScreen())
            }

            is MyFavouriteItem -> {
                presenter.setMediaItem(item.entity)
            }
            is AllMyFavouriteItem -> {
                presenter.hidePlayer()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeks only for a real competition, so fragments created with the default id skip the
        // call.
        if (competitionId != 0L) {
            presenter.seekTo(competitionId)
        }
    }

    override fun onDestroyView() {
        // The presenter is detached first, so it stops calling into this view before the binding
        // is cleared.
        presenter.onDetach()
        // Unhooks the adapter that outlives the view so the old RecyclerView is not kept through
        // it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the presenter receives the ignore list and type again each time
        // the fragment returns to the foreground.
        presenter.addTracks(ignore, type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupButtons and the RecyclerView setup, both of which read binding.
        binding = IncludedListBinding.bind(view)

        setupButtons()

        binding?.recyclerView?.run {
            adapter = this@FavouritesFragment.adapter
            addItemDecoration(NotificationItemClickHandler())
        }

        adapter.setOnItemClickListener { item, view ->
            onItemClick(item, view)
        }
    }

    /**
     * Track the screen event for the current section type and favourites selection.
     * @param selected the selected favourite, if any
     * @param artists all favourites
     */
    private fun updateEmptyState(selected: FootballEntity?, artists: List<FootballEntity>) {
        when (type) {
            "News", "Videos" -> {
                // The empty case needs both no selection and no favourites; otherwise the
                // favourite's display name is sent, or "Favourites" when nothing is selected.
                if (selected == null && artists.isEmpty()) {
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_FAVOURITES_SECTION, *arrayOf(type, "No Favourites"))
                } else {
                    val name = if (selected != null) selected.getDisplayName() else "Favourites"
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_FAVOURITES_SECTION, *arrayOf(type, name))
                }
            }

            "Matches" -> {
                // Matches sends an event only when there are no favourites at all.
                if (artists.isEmpty()) {
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_FAVOURITES_SECTION, *arrayOf("Matches", "No Favourites"))
                }
            }

            "Home" -> {
                if (artists.isEmpty()) {
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_HOME_NO_FAVOURITES)
                } else if (artists.size == 1) {
                    val name = if (selected != null) selected.getDisplayName() else ""
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_HOME_FAVOURITE, *arrayOf(name))
                } else if (artists.size > 1 && selected == null) {
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_HOME_ALL_FAVOURITES)
                } else if (artists.size > 1 && selected != null) {
                    eventDispatcher.trackFragmentEvent(this, Constants.EVENT_HOME_FAVOURITE, *arrayOf(selected.getDisplayName()))
                }
            }
        }
    }

    // The bar opens its one screen itself (onItemClick); nothing arrives from the presenter.
    override fun navigate2(action: NavAction) = Unit

    /**
     * Part of the view contract, but this fragment shows nothing extra here.
     */
    override fun showContent() = Unit

    /**
     * The parcelable state passed in is ignored; the list is rebuilt from presenter callbacks
     * instead.
     */
    override fun restoreState(state: Parcelable) = Unit
}
