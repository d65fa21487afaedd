/*
 * Shows an on-demand video player above a list of playlist or related videos, and keeps the two in
 * step as the presenter pushes data through the ProgramListView callbacks. Callers use showVideo:
 * it plays in an existing VodFragment if one is registered, otherwise it adds this fragment, whose
 * arguments carry the video and playlist type. On creation the presenter is asked for the
 * playlist. showVideoDetails then either embeds a new VodFragment or replays in the existing one,
 * resizes the player and marks the current video in the list. View work goes through binding,
 * which exists only between onViewCreated and onDestroyView.
 */
package au.com.norvilio.video.ondemand

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import app.model2.TagEntity
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity
import app.core.navigation.Dialogs
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import res.ViewIds
import app.result2.ErrorHolder
import app.ui.binding.VideoListBinding
import app.ui.common.EndlessScrollListener
import app.ui.extensions.hasOverlayPermission
import extensions.ScreenSize
import app.ui.extensions2.setSelectable
import app.video.items.VideoPlayListAllItem
import app.video.items.VideoPlayListCheckItem
import app.video.items.VideoPlayListDecoration
import app.video.items.VideoPlayListItem
import app.video.items.VideoPlayListTitleItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import app.analytics.Analytics as AnalyticsInstance
import app.analytics.ScreenEvents as PlayerEvent
import systemui.SystemUi
import au.com.norvilio.video.common.PipPermissionDialogManager
import com.google.android.material.appbar.AppBarLayout
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.joda.time.DateTime
import kotlin.math.absoluteValue

internal class VideoPlayerFragment: VodMvpFragmentBase<ProgramListView, OnDemandView>(),
    ProgramListView {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through a null-safe
     * call and does nothing while the view is absent.
     */
    private var binding: VideoListBinding? = null

    /**
     * Reads the video stored by createFragment; it is null if the key is missing or holds another
     * type, and onCreate then requests no playlist.
     */
    private val videoArgDelegate: VideoEntity? by lazy {
        arguments?.getSerializable("video_") as? VideoEntity
    }
    private val playlistTypeDelegate: PlaylistType? by lazy {
        arguments?.getSerializable("playlist_type") as? PlaylistType
    }
    /**
     * Built from the context on first use; if that first use happens while detached it stays null,
     * and onPipClicked then shows no dialog.
     */
    private val pipDialogManagerDelegate by lazy {
        context?.let { PipPermissionDialogManager(it, this) }
    }

    private val playlistType get() = playlistTypeDelegate
    private val pipDialogManager get() = pipDialogManagerDelegate
    override val layoutId = ResourceIdsSecondary.videoPlayerLayout

    /**
     * Holds only the title item of the current video, so it always comes before the list in
     * concatAdapter.
     */
    private val headerAdapter = Section().setSelectable()
    /**
     * The list section keeps the auto-play header for good; update and addAll change only its
     * body, and showVideos adds or removes the footer.
     */
    private val videosAdapter = Section().setSelectable().also {
        it.setHeader(VideoPlayListCheckItem(::onAutoPlayChange))
    }
    private val concatAdapter = GroupAdapter<GroupieViewHolder>().also {
        it.add(headerAdapter)
        it.add(videosAdapter)
    }

    /**
     * Id of the playing video, passed to each list item so that item can mark itself as current;
     * it stays 0 until showVideoDetails runs.
     */
    private var videoId = 0L
    /**
     * Tag value of the current video, passed to presenter.showMessage when the footer item is
     * tapped.
     */
    private var sourceId: String = ""
    /**
     * Starts disabled, and showVideos and showRelated switch it. Its callback asks the presenter
     * to show loading.
     */
    private val scrollListenerDelegate: EndlessScrollListener by lazy {
        EndlessScrollListener({ presenter.showLoading() }).apply { setEnabled(false) }
    }
    private val scrollListener get() = scrollListenerDelegate

    companion object {
        /**
         * Constants
         */
        private val TAG = VideoPlayerFragment::class.java.canonicalName

        /**
         * Static
         */
        private fun createFragment(video: VideoEntity, type: PlaylistType, source: String?) =
            VideoPlayerFragment().apply {
                // The "video_" and "playlist_type" keys are read back by the lazy delegates. The
                // whole bundle is also handed to a new VodFragment in showVideoDetails. match_id
                // is 0 unless the type is PlaylistType.Match.
                arguments = bundleOf(
                    "video_" to video,
                    "tracking_values" to source,
                    "playlist_type" to type,
                    "match_id" to ((type as? PlaylistType.Match)?.matchId ?: 0L),
                    "publisher" to type.publisher,
                )
            }

        /**
         * Static Public
         */
        fun getTag() = TAG

        fun showForPublisher(manager: FragmentManager?, itemId: Long, publisher: String) {
            // Only itemId carries data: the text fields are empty, the date is now and the tag is
            // empty, so the rest of the details must come from the presenter.
            val video = VideoEntity(
                itemId,
                "",
                "",
                DateTime.now(),
                0L,
                null,
                TagEntity(0L, "", 0),
                emptyList(),
            )
            showVideo(manager, video, PlaylistType.Default(publisher))
        }

        fun showVideo(
            manager: FragmentManager?,
            video: VideoEntity,
            playlistType: PlaylistType,
            source: String? = null
        ) {
            // A VodFragment already registered under its tag means a player exists, so the video
            // is only replayed there and no fragment is added.
            val fragment = manager?.findFragmentByTag(VodFragment.tag) as? VodFragment
            when {
                fragment != null -> {
                    // The publisher is the video's own source unless that is null, empty or "hub".
                    // For example, source "hub" with PlaylistType.Default("x") plays with
                    // publisher "x".
                    val publisher = if (video.source.isNullOrEmpty().not() && video.source != "hub") {
                        video.source
                    } else {
                        playlistType.publisher
                    }
                    fragment.playVideo(
                        video,
                        publisher
                    )
                }
                manager != null -> {
                    manager.beginTransaction().apply {
                        // Uses add rather than replace, so whatever is already in contentContainer
                        // stays underneath.
                        add(ViewIds.contentContainer, createFragment(video, playlistType, source), getTag())
                        commit()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Private
     */
    private val videoArg get() = videoArgDelegate

    // The toolbar only scrolls away once the overlay permission is granted
    private fun updateAppBarLayoutParams() {
        // A null context makes the comparison false, so it falls to the scroll-and-snap flags.
        binding?.collapsingToolbar?.updateLayoutParams<AppBarLayout.LayoutParams> {
            scrollFlags =
                if (context?.hasOverlayPermission() == false)
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                else
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
    }

    private fun adjustVideoHeight() {
        // A null context also falls through here and resizes.
        if (context?.hasOverlayPermission() == true) {
            // Heights are left alone when the overlay permission is granted
            return
        }
        val orientation = resources.configuration.orientation

        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Integer division runs before the multiply. A width of 1000 gives 1000 / 16 = 62,
                // then 62 * 9 = 558 instead of 562.5.
                val videoHeight = ScreenSize.width() / 16 * 9
                binding?.appBarLayout?.updateLayoutParams {
                    height = videoHeight
                }
                binding?.collapsingToolbar?.updateLayoutParams {
                    height = videoHeight
                }
                binding?.videoContainer?.updateLayoutParams {
                    height = videoHeight
                }

                SystemUi.show(activity?.window?.decorView)
            }
            // In landscape the player fills the whole screen height and the system bars are
            // hidden. Other orientation values leave the sizes as they are.
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.videoContainer?.updateLayoutParams {
                    height = ScreenSize.height()
                }
                binding?.appBarLayout?.updateLayoutParams {
                    height = ScreenSize.height()
                }
                binding?.collapsingToolbar?.updateLayoutParams {
                    height = ScreenSize.height()
                }
                SystemUi.hide(activity?.window?.decorView)
            }
        }
    }

    private fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        // The offset runs from 0 when fully expanded down to -totalScrollRange when collapsed.
        // With a range of 600 and i = -150, progress is 1 - 150/600 = 0.75.
        val progress = 1f - i.absoluteValue / appBarLayout.totalScrollRange.toFloat()
        AnalyticsInstance.track(PlayerEvent.ScrollChanged(progress, i))
    }

    /**
     * Pull-to-refresh only hides the loading state and resets the paging listener, so the next
     * scroll near the end can trigger loading again.
     */
    private fun onRefresh() {
        presenter.hideLoading()
        scrollListener.reset()
    }

    private fun onItemClick(item: Item<*>, view: View) {
        if (item is VideoPlayListItem) {
            presenter.showVideo(item.videoData)
        }
    }

    private fun onAutoPlayChange(autoPlay: Boolean) = Unit

    private fun onPipClicked() {
        // Without the overlay permission the dialog is forced. With it, or with no context, the
        // app bar collapses instead.
        if (context?.hasOverlayPermission() == false) {
            pipDialogManager?.showPermissionDialogForFragment(forceDialog = true, fragment = this)
        } else {
            binding?.appBarLayout?.setExpanded(false)
        }
    }

    // region View
    fun onCloseVideoClicked() {
        // A hidden fragment does not send a back press to the activity.
        if (isVisible) {
            activity?.onBackPressed()
        }
    }

    override fun showVideos(videos: List<VideoEntity>, hasMore: Boolean) {
        // Replaces the whole list body, and each item is built with the current videoId so it can
        // highlight itself.
        videosAdapter.update(videos.map { VideoPlayListItem(it, videoId) })
        if (hasMore) {
            videosAdapter.setFooter(VideoPlayListAllItem { presenter.showMessage(sourceId) })
        } else {
            videosAdapter.removeFooter()
        }
        scrollListener.onItemsChanged(videos)
        scrollListener.setEnabled(hasMore.not())
    }

    override fun showResult(error: ErrorHolder) {
        showErrorDialog(error)
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.swipeRefreshLayout?.isRefreshing = isLoading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Runs on return from the request with this code. If the permission is now granted,
            // the embedded player is removed and the toolbar flags are recomputed for the granted
            // case.
            5413 -> {
                if (context?.hasOverlayPermission() == true) {
                    binding?.videoContainer?.removeVideo()
                    updateAppBarLayoutParams()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Sizes depend on orientation, so they are worked out again after each configuration
        // change.
        adjustVideoHeight()
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoArg?.let {
            presenter.showPlaylist(it, playlistType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the adapter is dropped. Clearing the adapter stops the
        // RecyclerView holding on to concatAdapter, which lives as long as the fragment.
        presenter.onDetach()
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.apply {
            // Uses the video status-bar colour while started; onStop puts back the normal colour.
            statusBarColor = ContextCompat.getColor(requireContext(), ResourceIdsPrimary.colorVideoStatusBar)
        }
        MedalliaDigital.disableIntercept()
    }

    override fun onStop() {
        activity?.window?.let {
            it.statusBarColor = ContextCompat.getColor(requireContext(), ResourceIdsPrimary.colorStatusBar)
            // Shows the system bars again, since landscape in adjustVideoHeight may have hidden
            // them.
            SystemUi.show(it.decorView)
        }
        AnalyticsInstance.track(PlayerEvent.Stopped)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoListBinding.bind(view)
        // The toolbar flags are set as soon as the binding exists, before any permission result
        // arrives.
        updateAppBarLayoutParams()
        binding?.also { binding ->
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onOffsetChanged))
            binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
            binding.recyclerView.apply {
                adapter = concatAdapter
                addItemDecoration(VideoPlayListDecoration())
                // This first access creates the lazy scroll listener.
                addOnScrollListener(scrollListener)
            }
        }
        concatAdapter.setOnItemClickListener(::onItemClick)
        // Bound to this fragment's lifecycle, so the callback is added once the fragment is
        // started and removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Remove the player fragment when there's no overlay permission
            if (context?.hasOverlayPermission() == false) {
                val videoFragment =
                    parentFragmentManager.findFragmentByTag(VodFragment.tag)
                videoFragment?.let {
                    parentFragmentManager.beginTransaction().apply {
                        remove(it)
                        // Removed synchronously, so the player is gone before this fragment's own
                        // removal is queued below.
                        commitNowAllowingStateLoss()
                    }
                }
            }
            parentFragmentManager.beginTransaction().apply {
                this.remove(this@VideoPlayerFragment)
                // A normal asynchronous commit removes this fragment itself, whether or not the
                // permission is granted.
                commit()
            }
        }
    }

    override fun showEmptyState() {
        // Clears only the list body; the auto-play header and any footer stay.
        videosAdapter.update(emptyList())
    }

    override fun showRelated(videos: List<VideoEntity>) {
        // Appends a page instead of replacing the list. Paging stays enabled only while pages keep
        // arriving non-empty.
        videosAdapter.addAll(videos.map { VideoPlayListItem(it, videoId) })
        scrollListener.onItemsChanged(videos)
        scrollListener.setEnabled(videos.isNotEmpty())
    }

    override fun showVideoDetails(video: VideoEntity, videoSettings: VideoSettingsEntity) {
        // Stored first, because the loop at the end marks every VideoPlayListItem with this id.
        videoId = video.id
        sourceId = video.tag.value
        when (val videoFragment =
            parentFragmentManager.findFragmentByTag(VodFragment.tag) as? VodFragment) {
            // No player yet: a new VodFragment gets this fragment's own arguments, not the video
            // passed here, plus the picture-in-picture and close listeners. It is then placed in
            // videoContainer.
            null -> {
                val fragment = VodFragment()
                fragment.arguments = arguments
                fragment.setOnPipClickListener(::onPipClicked)
                fragment.setOnCloseListener(::onCloseVideoClicked)
                binding?.videoContainer?.addVideo(fragment, VodFragment.tag)
            }
            else -> {
                val publisher = if (video.source.isNullOrEmpty().not() && video.source != "hub") {
                    video.source
                } else {
                    // Differs from showVideo's rule: when the playlist type is null, the video's
                    // own source is used, even if it is "hub" or empty.
                    playlistType?.publisher ?: video.source
                }
                videoFragment.playVideo(
                    video,
                    publisher
                )
            }
        }
        // Applies the orientation and permission sizing now that a player is in place.
        adjustVideoHeight()
        // The header shows the new video's title, and the loop that follows re-marks the current
        // item in the list.
        headerAdapter.update(listOf(VideoPlayListTitleItem(
            videoData = video
        )))

        // Refresh the videos list
        for (i in 0 until videosAdapter.itemCount) {
            (videosAdapter.getItem(i) as? VideoPlayListItem)?.updateCurrentVideo(videoId)
        }
    }
    // endregion
}
