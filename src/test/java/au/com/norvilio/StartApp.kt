package au.com.norvilio

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apistandin.ApiStandInServer
import app.di2.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a phone's launcher would, with the API stand-in running, and follows it: each activity the app starts is
 * started in turn, and every screen is written to target/start as a PNG with its visible texts.
 * `-Dstart.link=<uri>` delivers a deep link once the app has settled; `-Dstart.taps='A|B'` then taps
 * the views (or dialog buttons) showing those texts, in order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val app = RuntimeEnvironment.getApplication()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var serviceStarts = 0

    private val api = ApiStandInServer()

    @Before
    fun startApi() {
        api.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, api.baseUrl)
    }

    @After
    fun stopApi() {
        api.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun start() {
        // The system keeps the network's state as a sticky broadcast: the phone is online.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
        open(launcher())
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            open(Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName))
        }
        System.getProperty("start.taps")?.split('|')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { tap(it) }
        assertTrue("no screen was shown", shots > 0)
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)
        ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /**
     * Starts the activity the intent names, then follows the app as the system would: whatever it starts is started on
     * top, a finished activity is destroyed and the one under it resumed, and a service it starts is created and given
     * its start command. When its last activity finishes, the user opens the app again from the launcher.
     */
    private fun open(intent: Intent?) {
        var next = intent
        var relaunched = false
        while (true) {
            next = when {
                next != null -> if (start(next)) settle() else return
                top()?.isFinishing != true -> return
                back() -> settle()
                relaunched -> return
                else -> launcher().also { relaunched = true }
            }
        }
    }

    private fun top() = stack.lastOrNull()?.get()

    /** Starts the intent's activity on top of the others, which stop (and, once finished, are destroyed). */
    private fun start(intent: Intent): Boolean {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) {
            println("start: nothing in the app handles $intent")
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = runCatching { Class.forName(name) as Class<out Activity> }.getOrElse {
            println("start: the app starts $name, which is not in the build")
            return false
        }
        val under = stack.toList()
        stack.lastOrNull()?.pause()
        stack += Robolectric.buildActivity(activityClass, intent).setup().visible()
        under.lastOrNull()?.stop()
        under.filter { it.get().isFinishing }.forEach { it.destroy(); stack.remove(it) }
        return true
    }

    /** Closes the finished activities on top and resumes the one under them; false when none is left. */
    private fun back(): Boolean {
        stack.last().pause()
        val finished = stack.takeLastWhile { it.get().isFinishing }
        stack.removeAll(finished)
        stack.lastOrNull()?.restart()?.resume()?.topActivityResumed(true)
        finished.reversed().forEachIndexed { i, it -> (if (i == 0) it.stop() else it).destroy() }
        if (stack.isEmpty()) println("start: the app closed; opening it again from the launcher")
        return stack.isNotEmpty()
    }

    /** Lets the app work for a while; returns the next activity it starts, after capturing the screen. */
    private fun settle(): Intent? {
        val activity = top()!!
        val until = System.currentTimeMillis() + SETTLE_MILLIS
        while (System.currentTimeMillis() < until) {
            // The app's clock moves with the wall clock, so animations end and leave no stale views.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            runServices()
            val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (started != null) {
                capture(activity)
                return started
            }
            Thread.sleep(50)
        }
        capture(activity)
        return null
    }

    /** Creates each service the app starts and gives it its start command; destroys a service that is stopped. */
    private fun runServices() {
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            val name = intent.component?.className ?: return@forEach
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) {
                println("start: service ${name.substringAfterLast('.')}")
                Robolectric.buildService(Class.forName(name) as Class<out Service>, intent).create()
            }
            service.withIntent(intent).startCommand(0, ++serviceStarts)
        }
        generateSequence { shadowOf(app).nextStoppedService }.forEach { services.remove(it.component?.className)?.destroy() }
        services.values.removeAll { shadowOf(it.get()).isStoppedBySelf.also { stopped -> if (stopped) it.destroy() } }
    }

    private fun tap(text: String) {
        if ('=' in text) return type(text.substringBefore('='), text.substringAfter('='))
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val roots = listOfNotNull(dialog?.window?.decorView, top()?.window?.decorView)
        var view = roots.firstNotNullOfOrNull { find(it, text) }
        // Not on the screen: scroll its lists down, as a user would, until the text shows or they end.
        var scrolls = 0
        while (view == null && scrolls++ < 30 && roots.any { scrollDown(it) }) {
            shadowOf(Looper.getMainLooper()).idle()
            view = roots.firstNotNullOfOrNull { find(it, text) }
        }
        if (view == null) {
            println("start: no view shows \"$text\"")
            return
        }
        println("start: tap \"$text\"")
        view.performClick()
        open(settle())
    }

    /** Types the value into the text field that the label names: its hint, or a label in the view around it. */
    private fun type(label: String, value: String) {
        var view = top()?.window?.decorView?.let { find(it, label, hint = true) }
        while (view != null && view !is EditText) view = (view as? ViewGroup)?.let { editText(it) } ?: view.parent as? View
        println(if (view == null) "start: no field \"$label\"" else "start: type \"$value\" in \"$label\"")
        (view as? EditText)?.setText(value)
    }

    private fun editText(view: ViewGroup): EditText? = (0 until view.childCount).map { view.getChildAt(it) }
        .firstNotNullOfOrNull { it as? EditText ?: (it as? ViewGroup)?.let(::editText) }

    private fun scrollDown(view: View): Boolean = when {
        !view.isShown -> false
        view.canScrollVertically(1) -> { view.scrollBy(0, view.height / 2); true }
        view is ViewGroup -> (0 until view.childCount).any { scrollDown(view.getChildAt(it)) }
        else -> false
    }

    private fun find(view: View, text: String, hint: Boolean = false): View? {
        if (!view.isShown) return null
        if (hint && (view as? TextView)?.hint?.toString().equals(text, ignoreCase = true)) return view
        if ((view as? TextView)?.text?.toString().equals(text, ignoreCase = true) ||
            view.contentDescription?.toString().equals(text, ignoreCase = true)) {
            if (hint) return view
            var clickable: View? = view
            while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
            return clickable ?: view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, hint)?.let { return it }
        return null
    }

    private fun capture(activity: Activity) {
        val name = "%02d-%s".format(++shots, activity.javaClass.simpleName)
        write(activity.window.decorView, name)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let { write(it, "$name-dialog") }
        println("start: screen $name")
    }

    private fun write(root: View, name: String) {
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { texts += it }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
    }

    private companion object {
        const val SETTLE_MILLIS = 3000L
    }
}
