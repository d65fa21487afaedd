package stats

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import apistandin.ApiStandInServer
import app.di2.NetworkModule
import au.com.norvilio.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A Hilt-ready activity for one screen (what the main activity's container does): it hands Hilt's
 * activity component to the fragments it holds.
 */
class ScreenHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val components by lazy { ActivityComponentManager(this) }

    override fun componentManager() = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.screen_container })
    }
}

/** Runs the API stand-in for the app's graph and shows screens in a [ScreenHostActivity]. */
class ScreenHost {
    private val api = ApiStandInServer()

    fun start() {
        api.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, api.baseUrl)
    }

    fun stop() {
        api.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    fun show(fragment: Fragment): ScreenHostActivity {
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.screen_container, fragment).commitNow()
        return activity
    }

    /** Idles the main looper until [done] holds (the background Rx work answers meanwhile). */
    fun settle(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}

/** The texts of every TextView under [view], in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
