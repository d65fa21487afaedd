/*
 * Favourites screen that shows fixtures in a reorderable section, followed by one read-only
 * section for each other favourite target, in a four-span grid. The presenter pushes data through
 * showFavourites. The fixtures header switches selection mode, and in selection mode each fixture
 * item gets the drag helper. A drag rewrites the section order and sends the movable entities, in
 * their new order, back to the presenter. Tapping any item toggles its favourite state and logs an
 * add or remove event.
 */
package app.favourites2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ToolbarRefreshListBinding
import constants.AppConstants
import app.ui.extensions2.addGroups
import app.ui.extensions2.setSelectable
import favourites.ui.ManageFavouritesHeaderItem as FavouritesHeaderItem
import favourites.ui.ManageFavouritesItem as FavouritesItem
import favourites.ui.FavouritesItemDecoration
import favourites.ui.MovableFavouritesItem
import items.SeparatorItem
import app.model2.FavouriteEntity
import app.model2.FavouriteTarget
import app.model2.getDisplayName
import app.result2.ErrorHolder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import com.xwray.groupie.TouchCallback
import app.resources.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class FavouritesFragment : Hilt_FavouritesFragment<FavouritesView, FavouritesPresenter>(), FavouritesView {

    companion object {
        /**
         * Also returned as the screen tag by FavouritesScreen, so the state changer finds this
         * fragment under this name.
         */
        val TAG = FavouritesFragment::class.java.canonicalName
    }

    override val layoutId: Int
        get() = R.layout.toolbar_refresh_list_view

    override val screenId: Int
        get() = AppConstants.SCREEN_FAVOURITES

    private val dragCallback = object : TouchCallback() {
        // Long-press dragging is off, so a drag only starts through the dragHelper given to
        // movable items in selection mode.
        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(
            recyclerView: RecyclerView,
            sourceViewHolder: RecyclerView.ViewHolder,
            targetViewHolder: RecyclerView.ViewHolder,
        ): Boolean {
            val sourceItem = itemAdapter.getItem(sourceViewHolder.adapterPosition)
            val targetItem = itemAdapter.getItem(targetViewHolder.adapterPosition)
            val items = sectionAdapter.getGroups()
            // The index is taken before the source is removed. For groups [A,B,C], dragging A onto
            // C gives 2, then [B,C] plus A at 2 gives [B,C,A]; dragging C onto A gives 0 and
            // [C,A,B].
            var targetIndex = items.indexOf(targetItem)
            items.remove(sourceItem)
            // A target that is not one of the section's groups sends the item to the start when
            // moving up and to the end when moving down.
            if (targetIndex == -1) {
                targetIndex =
                    if (targetViewHolder.adapterPosition < sourceViewHolder.adapterPosition) 0 else items.size
            }
            items.add(targetIndex, sourceItem)
            sectionAdapter.update(items)
            // Only movable items carry fixtures, so the header and any other rows are left out of
            // the order sent to the presenter.
            val list = items.filterIsInstance<MovableFavouritesItem>()
                .map { it.entity.footballEntity }
            presenter.reorder(list)
            return true
        }

        // Swiping is not handled; items are never dismissed this way.
        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Fixtures header; its callback turns the presenter's selection mode on or off.
     */
    private val headerAdapter = FavouritesHeaderItem(FavouriteTarget.Fixtures) { visible ->
        presenter.setSelectionMode(visible)
    }
    private val sectionAdapter = Section().setSelectable().apply {
        setHeader(headerAdapter)
    }
    private val itemAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // The grid uses this span count, and each item's span comes from the adapter's
        // spanSizeLookup.
        spanCount = 4
    }
    private var binding: ToolbarRefreshListBinding? = null
    private val dragHelper = ItemTouchHelper(dragCallback)

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.load, which runs in onViewCreated, so each new view gets its own
        // attach and load cycle.
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        eventDispatcher().trackScreenFragment(this, screenId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ToolbarRefreshListBinding.bind(view)
        getAppCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            collapsingToolbar.initCollapsingToolbar()
            refreshLayout.apply {
                setColorSchemeResources(R.color.refresh_progress)
                // A pull only hides the spinner; it does not reload the data.
                setOnRefreshListener { stopRefresh(this) }
            }
            list.apply {
                val layoutManager = GridLayoutManager(context, itemAdapter.spanCount).apply {
                    spanSizeLookup = itemAdapter.spanSizeLookup
                }
                setLayoutManager(layoutManager)
                adapter = itemAdapter
                addItemDecoration(FavouritesItemDecoration())
                dragHelper.attachToRecyclerView(this)
                itemAnimator = null
            }
        }
        itemAdapter.setOnItemClickListener(this::onItemClick)
        presenter.load()
    }

    override fun showFavourites(data: Map<FavouriteTarget, List<FavouriteEntity>>, selectable: Boolean) {
        val fixtures = data[FavouriteTarget.Fixtures].orEmpty()
        headerAdapter.apply {
            // Reordering is offered only when there are at least two fixtures to swap.
            setReorderEnabled(fixtures.size > 1)
            setEditMode(selectable)
        }
        sectionAdapter.update(
            fixtures.map { MovableFavouritesItem(it, if (selectable) dragHelper else null) })

        itemAdapter.addGroups(sectionAdapter,
            *data.map { (target, items) ->
                if (target is FavouriteTarget.Fixtures) {
                    // Fixtures are mapped to null and then filtered out, because they are already
                    // shown in sectionAdapter.
                    null
                } else {
                    Section().apply {
                        setHeader(FavouritesHeaderItem(target))
                        update(items.map { FavouritesItem(it) })
                    }
                }
            }.filterNotNull().toTypedArray(), SeparatorItem())
    }

    override fun showError(error: ErrorHolder) {
        // presenter.load is passed as the retry action.
        showFailure(error, presenter::load)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Does nothing while the binding is not yet set.
        binding?.refreshLayout?.isRefreshing = refreshing
    }

    private fun stopRefresh(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.isRefreshing = false
    }

    private fun onItemClick(item: Item<*>, view: View) {
        // Both item types hold a FavouriteEntity and take the same toggle path.
        if (item is MovableFavouritesItem) {
            toggleFavouriteItem(item.entity)
        } else if (item is FavouritesItem) {
            toggleFavouriteItem(item.entity)
        }
    }

    private fun toggleFavouriteItem(item: FavouriteEntity) {
        presenter.toggleFavourite(item)
        val team = item.footballEntity.getDisplayName()
        // A true flag is logged as a removal, matching the presenter, which deletes the favourite
        // when the flag is true.
        if (item.isFavourite) {
            eventDispatcher().trackFragmentEvent(this, AppConstants.EVENT_FAVOURITE_REMOVED,
                *arrayOf(team), extraDataIds = mapOf(AppConstants.PARAM_ACTION to "remove:$team"))
        } else {
            eventDispatcher().trackFragmentEvent(this, AppConstants.EVENT_FAVOURITE_ADDED,
                *arrayOf(team), extraDataIds = mapOf(AppConstants.PARAM_ACTION to "add:$team"))
        }
    }

}
