/*
 * Pager with a single profile page, filled in by setPlayer from PlayerFragment.
 */
package player

import android.content.Context
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources.R_string
import au.com.norvilio.utils.view.BaseFragmentPagerAdapter
import player2.PlayerProfileFragment

class PlayerPagerAdapter(
		private val context: Context,
		fragmentManager: FragmentManager
) : BaseFragmentPagerAdapter(fragmentManager) {

	private var publisher: String? = null
	private var playerId: Long? = null
	private var name: String? = null
	@ColorRes
	private var colorRes: Int? = null

	/**
	 * Each is computed on first read and then kept; a null field at that moment yields 0 or an
	 * empty string.
	 */
	private val playerIdOrZero: Long by lazy { playerId ?: 0 }
	private val publisherOrEmpty: String by lazy { publisher ?: "" }
	private val nameOrEmpty: String by lazy { name ?: "" }

	/**
	 * Stores the player and refreshes the pager so the page can be rebuilt from these values.
	 */
	fun setPlayer(publisher: String, playerId: Long, name: String, @ColorRes colorRes: Int) {
		this.publisher = publisher
		this.playerId = playerId
		this.name = name
		this.colorRes = colorRes
		notifyDataSetChanged()
	}

	/**
	 * Exactly one page, so getItem's else branch and the fallback title are reached only for
	 * out-of-range positions.
	 */
	override fun getCount(): Int = 1

	override fun getItem(position: Int): Fragment {
		return when (position) {
			// colorRes is read fresh on each call, defaulting to 0 when unset.
			0 -> PlayerProfileFragment.newInstance(publisherOrEmpty, playerIdOrZero, nameOrEmpty, colorRes ?: 0)
			else -> throw IllegalStateException("getItem(position) requested a fragment greater than the maximum number available.")
		}
	}

	override fun getPageTitle(position: Int): CharSequence? {
		return if (position == 0) context.getString(R_string.PROFILE_TAB_TITLE) else super.getPageTitle(position)
	}
}
