/*
 * Shows a two-column grid of favourite entities that the presenter loads and delivers through
 * onDataLoaded. Tapping an entity toggles it, while the trailing sort item and the done button
 * both track a done event with the selected names and complete the step. The adapters are fields
 * that outlive the view, so the binding and the list's adapter are dropped when the view goes.
 */
package com.norvilio.onboarding.favourites

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.norvilio.onboarding.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import common.R as CommonR
import databinding.OnboardingFavouritesBinding
import app.ui.extensions2.setSlideVisibility
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import favourites.OnboardingFavouritesPresenter
import favourites.OnboardingFavouritesView
import items.FavouriteEntityItem
import items.FavouriteItem
import items.FavouritesHeaderItem
import items.FavouritesSortItem
import items.FavouritesSpacingDecoration
import app.model2.FavouriteEntity
import app.result2.ErrorHolder
import uikit.R as UiKitR

@AndroidEntryPoint(Dialogs::class)
class OnboardingFavouritesFragment : Hilt_OnboardingFavouritesFragment<OnboardingFavouritesView, OnboardingFavouritesPresenter>(), OnboardingFavouritesView {

    // Layout and IDs

    override val layoutId: Int = R.layout.fragment_onboarding_favourites

    // String Resources

    override fun getTitleId() = CommonR.string.favourites_title

    // Views

    private var binding: OnboardingFavouritesBinding? = null

    // Adapters & Managers

    private val itemAdapter = Section().apply {
        // The header stays first in the section whatever later updates replace the body.
        setHeader(FavouritesHeaderItem())
    }

    private val delegateAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // Two columns; onViewCreated hands this adapter's span lookup to the grid so items can set
        // their own width.
        spanCount = 2
        add(itemAdapter)
    }

    // Helpers

    private fun getFavouriteNames(): String {

        val list = ArrayList<String>()
        // The count includes the header, which the type check below skips.
        val count = itemAdapter.itemCount

        for (i in 0 until count) {
            val item = itemAdapter.getItem(i)
            if (item is FavouriteItem) {
                if (item.model.isSelected) list.add(item.model.entity.name)
            }
        }

        // Names are joined with a bare comma, so selected A and B give A,B; with none selected the
        // none string is used, or an empty string when no context is attached.
        return if (list.isEmpty()) context?.getString(UiKitR.string.favourites_none) ?: ""
        else list.joinToString(",")
    }

    // Event Handlers

    private fun onItemClick(item: Item<*>, view: View) = when (item) {

        is FavouriteEntityItem -> {
            presenter.toggleFavourite(item.entity)
        }

        is FavouritesSortItem -> {
            eventDispatcher.trackFragmentEvent(
                this,
                CommonR.string.event_favourites_done,
                *arrayOf(getFavouriteNames())
            )

            presenter.completeFavourites()
        }
        else -> Unit
    }

    private fun onDoneClick(view: View) {
        eventDispatcher.trackFragmentEvent(this, CommonR.string.event_favourites_done, *arrayOf(getFavouriteNames()))
        presenter.completeFavourites()
    }

    // State

    override fun onDataLoaded(data: List<FavouriteEntity>) {

        // Three entities with one favourite give four items, the last a sort item marked true, and
        // show the done button.
        val hasFavourite = data.any { it.isFavourite }

        val items = data
            .map { FavouriteEntityItem(it) }
            .plus(
                FavouritesSortItem(hasFavourite)
            )

        itemAdapter.update(items)

        binding?.doneButton?.setSlideVisibility(hasFavourite)
    }

    override fun onError(failure: ErrorHolder) {
        // Retrying reruns the presenter's load.
        showErrorState(failure, presenter::load)
    }

    // Fragment lifecycle overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment rather than per view, since the adapter survives view recreation.
        delegateAdapter.setOnItemClickListener { item, view -> onItemClick(item, view) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        // Detaching the adapter stops the dead view from holding it, and a null binding makes
        // later data callbacks skip the button.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = OnboardingFavouritesBinding.bind(view)
        this.binding = binding

        binding.doneButton.setOnClickListener { onDoneClick(it) }

        // If the layout manager is not a GridLayoutManager, the span lookup is not set.
        with(binding.recyclerView) {
            (layoutManager as? GridLayoutManager)?.let { it.spanSizeLookup = delegateAdapter.spanSizeLookup }
            adapter = delegateAdapter
            addItemDecoration(FavouritesSpacingDecoration())
        }

        // Loading starts only after the adapter is attached, so delivered data has a list to fill.
        presenter.load()
    }

    companion object {
        private val TAG = OnboardingFavouritesFragment::class.java.canonicalName
    }
}
