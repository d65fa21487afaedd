package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import au.com.norvilio.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import androidx.appcompat.app.AppCompatActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates the layout of every view binding in the build, through its inflate() where it has
 * one, and binds it: a view missing from a layout, or of another type than the binding reads,
 * fails here with the binding's name.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** An activity's inflater, as the screens inflate them: a layout may host a fragment. */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    private val inflater = activity.layoutInflater.cloneInContext(context)

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        return dirs.flatMap { it.list()!!.toList() }.distinct().filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /** Bindings without inflate() whose layout is not named after them. */
    private val layoutNames = mapOf(
        "TextActionBinding" to "item_text_action",
        "RadioBarBinding" to "fragment_radio_bar",
        "BiographyHeaderBinding" to "item_text_action",
        "VideoSetting" to "item_match_restriction",
        "VideoWidgetBinding" to "item_video_widget",
        "VideoPlayListAllBinding" to "item_video_play_list_all",
        "VideoPlayListItemBinding" to "item_video_play_list",
    )

    /** The layout a binding without inflate() binds: its class name in snake case, less "Binding". */
    private fun layoutOf(type: Class<*>): Int {
        val name = layoutNames[type.simpleName] ?: type.simpleName.replace(Regex("Binding(\\d*)$"), "$1")
            .replace(Regex("(?<=[a-z0-9])([A-Z])"), "_$1").lowercase()
        return context.resources.getIdentifier(name, "layout", context.packageName)
    }

    private fun inflateAndBind(type: Class<*>): ViewBinding {
        val methods = type.methods.filter { it.name == "inflate" }
        val attach = methods.find { it.parameterTypes.size == 3 }
        val merge = methods.find { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
        return when {
            attach != null -> attach.invoke(null, inflater, null, false)
            merge != null -> merge.invoke(null, inflater, FrameLayout(context))
            else -> {
                val layout = layoutOf(type)
                assertTrue("no layout for ${type.simpleName}", layout != 0)
                val root: View = inflater.inflate(layout, FrameLayout(context), false)
                type.getMethod("bind", View::class.java).invoke(null, root)
            }
        } as ViewBinding
    }

    @Test
    fun `every binding finds its views in its layout`() {
        // MainBinding holds the radio bar fragment, which inflates only inside MainActivity (MainScreenTest).
        val classes = listOf("app.ui.binding", "app.login.binding", "databinding").flatMap(::bindingClasses)
            .filter { it.simpleName != "MainBinding" }
        val failures = classes.mapNotNull { type ->
            try {
                assertTrue(inflateAndBind(type).root != null)
                null
            } catch (e: InvocationTargetException) {
                "${type.simpleName}: ${e.targetException}"
            } catch (e: Throwable) {
                "${type.simpleName}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
        assertTrue("only ${classes.size} bindings found", classes.size >= 60)
    }
}
