/*
 * Applies a simplestack state change to the fragment manager, reusing fragments it finds by each
 * key's screen tag. A one-screen-to-one-screen change becomes a single replace. Any other change
 * removes fragments whose keys left the stack, detaches every fragment that stays but is not on
 * top, and attaches or adds only the top key's fragment. All steps go into one animated
 * transaction that is not added to the fragment back stack.
 */
package app.core.navigation

import android.view.View
import androidx.fragment.app.FragmentManager
import platform.DeviceCapabilities
import com.zhuinden.simplestack.StateChange

/**
 * Shows the screens of a back stack state change in the fragment container [containerId].
 */
class FragmentStateChanger(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) {

    fun applyStateChange(stateChange: StateChange) {
        // Flushes earlier commits, which are asynchronous, so that findFragmentByTag below sees
        // fragments added by the previous state change.
        fragmentManager.executePendingTransactions()

        val ft = fragmentManager.beginTransaction()
            .disallowAddToBackStack()
        ft.setCustomAnimations(
            R.anim.activity_enter_from_right,
            R.anim.activity_exit_to_left,
            R.anim.activity_enter_from_right,
            R.anim.activity_exit_to_left
        )
        val previousKeys = stateChange.getPreviousKeys<ScreenKey<*, *>>()
        val keys = stateChange.getNewKeys<ScreenKey<*, *>>()

        // For example, going from [Home] to [Favourites] takes this path; going from [Home] to
        // [Home, Favourites] takes the attach/detach path.
        if (previousKeys.size == 1 && keys.size == 1) {
            val newKey = keys.first()
            // A fragment already registered under the tag is reused; otherwise the key builds a
            // new one.
            val newFragment = fragmentManager.findFragmentByTag(newKey.getScreenTag()) ?: newKey.newFragment()
            if (DeviceCapabilities.instance.isHardwareLayerSupported()) {
                // A newly built fragment has no view yet, so the layer type is only set on a
                // reused fragment whose view exists.
                newFragment.view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
            ft.replace(containerId, newFragment, newKey.getScreenTag())
        } else {
            // Detach previous screens
            for (screenKey in previousKeys) {
                // Keys with no fragment in the manager have nothing to detach or remove.
                val fragment = fragmentManager.findFragmentByTag(screenKey.getScreenTag()) ?: continue
                // Fragments of keys that are gone are removed; those still in the stack are only
                // detached, so the fragment stays in the manager and can be attached again.
                if (!keys.contains(screenKey)) {
                    ft.remove(fragment)
                } else if (!fragment.isDetached) {
                    ft.detach(fragment)
                }
            }
            // Attach or add current screen
            for (screenKey in keys) {
                val fragment = fragmentManager.findFragmentByTag(screenKey.getScreenTag())
                // Only the top key is shown; every other key in the new stack ends up detached.
                if (screenKey == stateChange.topNewKey<ScreenKey<*, *>>()) {
                    if (fragment != null) {
                        if (fragment.isDetached) {
                            ft.attach(fragment)
                        }
                    } else {
                        ft.add(containerId, screenKey.newFragment(), screenKey.getScreenTag())
                    }
                } else if (fragment != null && !fragment.isDetached) {
                    ft.detach(fragment)
                }
            }
        }
        ft.commit()
    }
}
