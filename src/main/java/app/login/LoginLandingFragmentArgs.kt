/*
 * Rebuilds the showClose navigation argument from a Bundle by reading the "show_close" key, and
 * uses false when the key is absent.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginLandingFragmentArgs(
		val showClose: Boolean = false
) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle) = bundle.let {
			bundle.setClassLoader(LoginLandingFragmentArgs::class.java.classLoader)
			val showClose = if (it.containsKey("show_close")) it.getBoolean("show_close") else false
			LoginLandingFragmentArgs(showClose)
		}
	}
}
