package au.com.norvilio.utils.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages whose fragments are replaced as a whole when the data changes: every page is rebuilt on
 * notifyDataSetChanged. Pages are told when they are the one the user sees.
 */
abstract class BaseFragmentPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
