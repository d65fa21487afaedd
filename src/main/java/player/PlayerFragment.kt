/*
 * Shows one player's profile screen, identified by the publisher and player id stored in its
 * arguments by newInstance. onViewCreated binds the layout, sets up the toolbar, tabs and app bar
 * listener, then asks the presenter to load. The presenter answers through showPlayer, which
 * colours the header with the competition colour and hands the player to the single-page pager, or
 * through showError. onDestroyView detaches the presenter and drops the binding, so later
 * binding-based updates do nothing.
 */
package player

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.model2.CompetitionConfig
import app.model2.PlayerEntity
import app.nav.ColorRes2
import app.nav.Drawables
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.CollapsingTabsBinding
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setInvisible
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvpFragment::class)
class PlayerFragment : Hilt_PlayerFragment<PlayerView, PlayerPresenter>(), PlayerView {

	override val layoutId: Int = ResourceIdsSecondary.LAYOUT
	private var binding: CollapsingTabsBinding? = null

	private val pagerAdapter: PlayerPagerAdapter by lazy {
		PlayerPagerAdapter(requireContext(), childFragmentManager)
	}
	/**
	 * requireNotNull throws if the fragment was built without arguments; a missing key reads as 0.
	 */
	private val playerId: Long by lazy { requireNotNull(arguments).getLong("player_id_key") }
	/**
	 * Falls back to an empty string when the key is absent.
	 */
	private val publisher: String by lazy { requireNotNull(arguments).getString("publisher_key", "") }

	/**
	 * Retry repeats the same load with the same publisher and id.
	 */
	override fun showError(error: ErrorHolder) = showErrorWithRetry(error) { presenter.loadPlayer(publisher, playerId) }

	override fun showPlayer(playerEntity: PlayerEntity, resourceEntity: CompetitionConfig) {
		// The config holds a colour resource id; it is resolved to a colour int here, while the
		// raw id goes to the pager at 53.
		val publisherColor = ContextCompat.getColor(requireContext(), resourceEntity.colorRes)
		val defaultColor = ContextCompat.getColor(requireContext(), ColorRes2.DEFAULT_COLOR)

		setThemeColor(publisherColor)

		binding?.apply {
			headerImage.loadUrl(resourceEntity.backgroundUrl)
			collapsingToolbar.setContentScrimColor(publisherColor)
			collapsingToolbar.setBackgroundColor(publisherColor)
			tabLayout.setSelectedTabIndicatorColor(publisherColor)
			// Unselected tabs use the default colour and the selected tab uses the competition
			// colour.
			tabLayout.setTabTextColors(defaultColor, publisherColor)
			progressBar.setInvisible()
			titleText.text = playerEntity.name
			statusText.text = playerEntity.position.name
			subtitleText.text = playerEntity.jerseyNum.toString()

			collapsingToolbar.title = playerEntity.name

			// setPlayer runs before the adapter is attached, so the first page is built with this
			// player's data.
			pagerAdapter.setPlayer(publisher, playerId, playerEntity.name, resourceEntity.colorRes)
			viewPager.adapter = pagerAdapter
			logoImage.loadUrl(playerEntity.image, placeholder = Drawables.PLACEHOLDER)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presenter.onDetach()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Bound first so the toolbar exists when it is set as the support action bar.
		binding = CollapsingTabsBinding.bind(view)

		// Bind the toolbar to the activity
		asAppCompatActivity()?.apply {
			setSupportActionBar(binding?.toolbar)
		}
		// The action bar title stays hidden; the collapsing toolbar shows the name instead.
		asAppCompatActivity()?.supportActionBar?.setDisplayShowTitleEnabled(false)

		super.onViewCreated(view, savedInstanceState)

		binding?.collapsingToolbar?.setUpToolbar()

		// Set up tab layout
		binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

		// Show the collapsed title only once the app bar is fully collapsed
		binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
			val totalScrollRange = appBarLayout.totalScrollRange
			// Offset runs from 0 when expanded to minus the scroll range when collapsed: with
			// range 300, offset -300 gives 1 and enables the title, and -150 gives 0.5 and
			// disables it. A zero range gives NaN, so the title stays off.
			val ratio = (offset.toFloat() / totalScrollRange)
			val absRatio = Math.abs(ratio)
			binding?.collapsingToolbar?.isTitleEnabled = absRatio == 1F
		})

		// Loading starts only after all views are wired.
		presenter.loadPlayer(publisher, playerId)
	}

	companion object {

		private val TAG = PlayerFragment::class.java.canonicalName

		/**
		 * PlayerMasterKey uses this as the prefix of its screen tag.
		 */
		val tag: String
			get() = TAG

		fun newInstance(publisher: String, playerId: Long): PlayerFragment {
			// These keys must match the ones read by playerId and publisher.
			val bundle = bundleOf("publisher_key" to publisher, "player_id_key" to playerId)
			return PlayerFragment().apply {
				arguments = bundle
			}
		}
	}
}
