/*
 * Hosts a match screen with a collapsing app bar, an expanded and a collapsed header over a tabbed
 * pager, and radio stream launching. The fragment passes its match id to the presenter in
 * onViewCreated, starts loading in onStart and detaches the presenter in onStop. In between, the
 * presenter pushes matches, errors and radio lists back through the view methods. The app bar
 * height is saved into the arguments in onPause and reapplied when the view is created again.
 */
package app.match.pager

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.match.Fixture
import app.resources.R
import app.result2.ErrorHolder
import app.analytics.ScreenEvents
import app.ui.DurationSelector
import app.ui.binding.MatchCentreBinding
import app.ui.extensions.setClickListeners
import app.ui.extensions2.setVisible
import au.com.norvilio.radio.AudioStreamService
import au.com.norvilio.radio.RadioDataItem
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.math.absoluteValue
import kotlin.math.min

@AndroidEntryPoint(BaseMvpFragment::class)
class MatchCentreMasterFragment : Hilt_MatchCentreMasterFragment<MatchCentreMasterView, MatchCentreMasterPresenter>(),
    MatchCentreMasterView {

    companion object {
        /**
         * MatchCentreMasterKey uses this as the prefix of its screen tag.
         */
        val TAG: String? = MatchCentreMasterFragment::class.java.canonicalName

        /**
         * The id travels in the arguments bundle, which the framework keeps across fragment
         * recreation; matchId reads it back lazily.
         */
        fun newInstance(matchId: Long) = MatchCentreMasterFragment().apply {
            arguments = bundleOf("match_id" to matchId)
        }
    }

    /**
     * requireNotNull throws when arguments are missing; newInstance always sets them.
     */
    private val matchId: Long by lazy { requireNotNull(arguments).getLong("match_id") }
    /**
     * Built on first use with the child fragment manager, so the page fragments belong to this
     * fragment.
     */
    private val pagerAdapter: MatchPagerAdapter by lazy {
        MatchPagerAdapter(requireContext(), childFragmentManager)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access outside onCreateView uses
     * safe calls.
     */
    private var binding: MatchCentreBinding? = null

    /**
     * Bundle.getInt yields 0 for a key that was never written, so 0 means onPause has not saved a
     * height yet.
     */
    private val savedHeaderHeight
        get() = requireNotNull(arguments).getInt("header_expanded_master")

    /**
     * Returns quietly when the fragment has no context; the chosen item is handed to the audio
     * service as an intent extra.
     */
    private fun startRadioService(item: RadioDataItem) {
        val context = context ?: return
        Intent(context, AudioStreamService::class.java).also { intent ->
            intent.putExtra("RADIO STREAM DATA", item)
            context.startService(intent)
        }
    }

    /**
     * One item starts playback at once, several open a picker dialog, and an empty list only logs.
     */
    override fun showRadioOptions(radioDataItems: List<RadioDataItem>) {
        val context = this.context ?: return
        when {
            radioDataItems.size == 1 -> {
                radioDataItems.firstOrNull()?.let { item ->
                    startRadioService(item)
                }
            }
            radioDataItems.size > 1 -> {
                // radio options dialog
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.radio_options_title))
                // Dialog rows keep the list order, so the clicked index maps straight back into
                // radioDataItems.
                val mutableListOf = radioDataItems.map { it.title }.toTypedArray()
                builder.setItems(mutableListOf) { dialog, which ->
                    Timber.d("User clicked item with index $which:${radioDataItems[which].title}")
                    startRadioService(radioDataItems[which])
                    dialog.dismiss()
                }
                builder.show()
            }
            else -> {
                Timber.d("Received no Radio data, exiting method")
            }

        }
    }

    override val layoutId = R.layout.match_centre

    override fun showMatch(match: Fixture) {
        // Pairs with the reset call in onDestroyView.
        DurationSelector.select(match.competition?.id)
        binding?.expandedHeader?.bindMatch(match)
        binding?.collapsedHeader?.bindMatch(match)
        pagerAdapter.updateMatch(match)
        // Tabs are shown only when the adapter has more than one page.
        binding?.tabLayout?.setVisible(pagerAdapter.count > 1)
        // The adapter is attached once; later matches only refresh it through updateMatch.
        if (binding?.viewPager?.adapter == null) {
            binding?.viewPager?.adapter = pagerAdapter
        }
    }

    override fun showError(error: ErrorHolder) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MatchCentreBinding.inflate(inflater, container, false)
        // Reapplies the height captured in onPause, so a header measured at 540 px comes back at
        // 540 px instead of the layout default.
        if (savedHeaderHeight != 0) {
            binding?.collapsingToolbar?.layoutParams?.apply {
                height = savedHeaderHeight
            }
        }
        // binding was assigned just above, so the assertion holds.
        return binding!!.root
    }

    override fun onDestroyView() {
        DurationSelector.reset()
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view tree.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Writes into the arguments bundle, which onCreateView reads back through
        // savedHeaderHeight.
        binding?.collapsingToolbar?.let { collapsingToolbar ->
            arguments?.putInt(
                "header_expanded_master",
                collapsingToolbar.measuredHeight
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so presenter work runs from start to stop.
        presenter.load()
    }

    override fun onStop() {
        super.onStop()
        Analytics.track(ScreenEvents.MatchCentreStopped)
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
        appCompatActivity(this)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setupCollapsingToolbar(collapsingToolbar)
            // Every scroll step calls onOffsetChanged below with this binding.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                onOffsetChanged(this, appBarLayout, offset)
            })

            tabLayout.setupWithViewPager(viewPager)
            // Both headers send score taps to the same presenter call.
            expandedHeader.viewScoreGroupHidden.setClickListeners {
                presenter.showMatchScores()
            }
            collapsedHeader.viewScoreGroupHidden.setClickListeners {
                presenter.showMatchScores()
            }
        }
        // Runs before onStart calls load, which waits on this id.
        presenter.setMatchId(matchId)
    }

}

// Cross-fades the expanded and collapsed headers while the app bar scrolls.
private fun onOffsetChanged(binding: MatchCentreBinding, appBarLayout: AppBarLayout, offset: Int) {
    // offset is 0 when fully expanded and minus the scroll range when collapsed; with a range of
    // 200, an offset of −100 gives ratio 0.5, so both headers sit at alpha 0.5, and −200 shows
    // only the collapsed header.
    val offsetRatio = offset.absoluteValue.toFloat() / appBarLayout.totalScrollRange
    val alpha = 1.0f - offsetRatio
    binding.expandedHeader?.alpha = min(1f, alpha)
    binding.collapsedHeader?.alpha = min(1f, 1f - alpha)


    Analytics.track(ScreenEvents.HeaderOffsetChanged(alpha, offset))


}
