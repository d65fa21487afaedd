/*
 * Hosts a collapsing-toolbar screen that lists video cards and passes every user action to a
 * VideoListPresenter. The presenter drives the screen through the VideoListView callbacks. It
 * toggles the refreshing, empty and list states, clears or adds VideoCardItems in one Groupie
 * Section, and shows or hides a footer while more pages load. The fragment sends lifecycle events,
 * pull-to-refresh, end-of-list and card taps back to the presenter. On first creation it also
 * places a FavouritesFragment for the competition id from its arguments into the child container.
 */
package app.videos

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavAction
import app.core.navigation.Dialogs
import app.core.navigation.ScreenKey
import dagger.hilt.android.AndroidEntryPoint
import au.com.norvilio.utils.view.EndlessRecyclerView
import au.com.norvilio.video.ondemand.PlaylistType
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import app.favourites3.FavouritesFragment
import app.model2.AdState
import app.model2.VideoEntity
import app.nav.ColorRes2
import app.recyclerview.decoration.SectionHeaderDecoration
import app.recyclerview.decoration.SpacingDecoration
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.CollapsingListScreenBinding
import app.ui.extensions.scrollToTop
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setHidden
import app.ui.extensions2.setShown
import app.video.items.VideoCardItem
import com.medallia.digital.mobilesdk.MedalliaDigital
import items.DividerItem
import items.FooterPlaceholderItem
import resources.CompetitionResIds
import shared.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

@AndroidEntryPoint(Dialogs::class)
class VideoListFragment : Hilt_VideoListFragment<VideoListView, VideoListPresenter>(), VideoListView {

    companion object {

        /**
         * Canonical class name, which VideoListKey also uses as the prefix of its screen tag.
         */
        val TAG = VideoListFragment::class.java.canonicalName
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access is null-safe, so view
     * callbacks that arrive while no view exists do nothing.
     */
    private var binding: CollapsingListScreenBinding? = null

    /**
     * Holds all video cards; while it has no content, the nested Section of 20
     * FooterPlaceholderItems is shown in its place, so the list shows placeholder rows before the
     * first page arrives.
     */
    private val items: Section = Section().apply {
        setPlaceholder(Section().apply {
            val items = (1..20)
                .map { FooterPlaceholderItem() }

            update(items)

        })
    }
    /**
     * Created once per fragment instance and outlives its views, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
        .also { it.add(items) }

    override val layoutId: Int = ResourceIdsSecondary.collapsingListScreen

    fun getToolbar(): Toolbar? = binding?.toolbar

    override val toolbarRes: Int get() = Constants.videosTitle

    private fun addVideosFragment() {

        // A missing arguments bundle and a missing key both give 0L, the same default VideoListKey
        // uses.
        val competitionId = arguments?.getLong(VideoListKey.ARGUMENT_COMPETITION_ID) ?: 0L
        val videosFragment: FavouritesFragment = FavouritesFragment.newInstance(competitionId, "Videos").also {
            childFragmentManager.beginTransaction()
                .replace(ResourceIdsPrimary.fragmentContainer, it)
                .commit()
        }
    }

    /**
     * Taps on anything other than a VideoCardItem, such as placeholders or the footer, are
     * ignored.
     */
    private fun onItemClick(item: Item<*>, view: View) {

        (item as? VideoCardItem)?.also { presenter.onVideoClicked(it.model) }

    }

    private fun onRefresh() {

        presenter.reload()
    }

    override fun showError(error: ErrorHolder) {
        // The error state's retry action reloads through the presenter.
        showErrorState(error, presenter::reload)
    }

    override fun showRefreshing() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideRefreshing() {

        binding?.refreshLayout?.isRefreshing = false
    }

    override fun clear() {

        items.clear()
    }

    override fun showEmptyState() {

        binding?.recyclerView?.setHidden()
        binding?.emptyStateView?.setShown()
    }

    override fun showVideoList() {

        binding?.recyclerView?.setShown()
        binding?.emptyStateView?.setHidden()
    }

    override fun appendVideos(
        videos: List<VideoEntity>,
        googleAdsEntity: AdState
    ) {
        val items = videos.map { VideoCardItem(it) }
            .toList()
        this.items.addAll(items)
        binding?.recyclerView?.resetLoading()
    }

    override fun resetLoadMore() {

        binding?.recyclerView?.scrollToTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the FragmentManager restores the child fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) addVideosFragment()

        adapter.setOnItemClickListener { item, view ->
            onItemClick(item, view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached in onDestroy rather than onDestroyView, so the presenter stays attached while
        // the view is recreated; view callbacks in that gap find binding null and do nothing.
        presenter.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the presenter gets load
        // each time the screen starts.
        presenter.load()
        // The MedalliaDigital intercept is enabled only while this screen is started and is
        // disabled again in onStop.
        MedalliaDigital.enableIntercept()
    }

    override fun onStop() {
        super.onStop()
        MedalliaDigital.disableIntercept()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter stops the long-lived adapter from keeping the destroyed
        // RecyclerView referenced.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Binding and action bar are set before super.onViewCreated, so anything the base class
        // does in that call that reads binding or getToolbar finds the new view.
        binding = CollapsingListScreenBinding.bind(view)
        appCompatActivity?.setSupportActionBar(binding?.toolbar)

        super.onViewCreated(view, savedInstanceState)

        binding?.also { view ->
            setupCollapsingToolbar(view.collapsingToolbar)
            view.headerImage.loadDrawableRes(CompetitionResIds.headerBackground)

            view.recyclerView.also {
                it.adapter = adapter
                it.addItemDecoration(SectionHeaderDecoration())
                it.addItemDecoration(SpacingDecoration())
                // The endless list calls onLoadMore near its end with a threshold of 2;
                // appendVideos and setVideos call resetLoading once the new cards are in.
                it.setVisibleThreshold(2)
                it.setLoadMoreItemsListener(object : EndlessRecyclerView.LoadMoreItemsListener {
                    override fun onLoadMore() {
                        presenter.loadMore()
                    }
                })
            }

            binding?.refreshLayout?.also {
                it.setColorSchemeResources(ColorRes2.refreshColor)
                it.setOnRefreshListener { onRefresh() }
            }
        }
    }

    override fun showLoadMore() {
        // Set as the Section footer, so it stays below all cards as more are added, until
        // hideLoadMore removes it.
        items.setFooter(DividerItem())
    }

    override fun hideLoadMore() {
        items.removeFooter()
    }

    override fun setVideos(videos: List<VideoEntity>) {
        // Adds rather than replaces, so the presenter has to call clear first to show a fresh
        // list.
        items.addAll(videos.map { VideoCardItem(it) })
        binding?.recyclerView?.resetLoading()
    }

    override fun playVideo(video: VideoEntity, playlistType: PlaylistType) {

        // Opened through the parent's FragmentManager, not childFragmentManager.
        VideoPlayerFragment.showVideo(parentFragmentManager, video, playlistType)
    }

    override fun navigate2(action: NavAction) {
    }

    override fun showContent() {
    }

    /** The presenters hand a screen key here to go to that screen. */
    override fun restoreState(state: Parcelable) {
        (state as? ScreenKey<*, *>)?.let { navigate(it) }
    }

    /** An exclusive video needs a signed-in user: ask for sign-in. */
    override fun showRefresh() {
        navigator.openLogin()
    }
}
