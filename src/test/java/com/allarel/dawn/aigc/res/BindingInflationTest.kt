package com.allarel.dawn.aigc.res

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every binding class in the build inflates its layout, finds each view it binds, its refresh layouts hold
 * content, and no view for data shows a word made from its id.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @Test
    fun everyBindingInflates() {
        com.allarel.dawn.aigc.base.utils.initTestApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The main classes' folder: three levels above com/allarel/pika/R.class.
        val root = File(javaClass.classLoader!!.getResource("com/allarel/pika/R.class")!!.toURI())
            .parentFile.parentFile.parentFile.parentFile
        val bindings = root.walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace('/', '.') }
            .map { Class.forName(it) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
            // Its title bar works only inside ChatActivity; ChatActivityTest inflates it there.
            .filter { it.name != "com.allarel.dawn.aigc.scene.chat.databinding.ActivityChatBinding" }
            .sortedBy { it.name }
            .toList()
        assertTrue(bindings.size > 10)

        val failures = bindings.mapNotNull { binding ->
            try {
                val threeArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                val bound = if (threeArgs != null) {
                    threeArgs.invoke(null, inflater, null, false)
                } else {
                    // A <merge> layout inflates into the parent it is given, of the class the binding
                    // takes as its root.
                    val rootType = binding.getDeclaredField("rootView").type
                    val parent = if (ViewGroup::class.java.isAssignableFrom(rootType) && rootType != ViewGroup::class.java) {
                        rootType.getConstructor(Context::class.java).newInstance(activity)
                    } else {
                        FrameLayout(activity)
                    }
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                }
                // A refresh layout holds what it refreshes: with no content the library shows its "content view is empty" warning.
                val root = (bound as ViewBinding).root
                emptyRefreshLayouts(root).takeIf { it > 0 }?.let { "${binding.name}: $it refresh layout(s) with no content" }
                    ?: idWords(root).takeIf { it.isNotEmpty() }?.let { "${binding.name}: data views with their id's word: $it" }
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${binding.name}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("${failures.size} failing:\n${failures.joinToString("\n")}", 0, failures.size)
    }

    /**
     * The shown TextViews whose id names data (a name, count, title, ...) and whose word is made from
     * that id ("Top name" on tv_top_name). A label keeps its word: its id says label, or another view,
     * not a picture, holds what it labels (text_nick_name beside te_nick_name, teRoleIntro beside edRoleIntro).
     */
    private fun idWords(root: View): List<String> {
        val views = ArrayList<Pair<View, List<String>>>().also { withIds(root, it) }
        return views.filter { (view, words) ->
            view is TextView && view.shownIn(root) && words.any { it in dataWords } && "label" !in words &&
                view.text.toString().lowercase().filter { it.isLetterOrDigit() }.let { it.isNotEmpty() && it in words.joinToString("") } &&
                views.none { (other, o) -> other !== view && other !is ImageView && words.size > 2 && o.drop(1) == words.drop(1) }
        }.map { (view, _) -> "${view.resources.getResourceEntryName(view.id)} \"${(view as TextView).text}\"" }
    }

    private val dataWords = setOf("name", "count", "size", "num", "title", "time", "date", "desc", "intro", "hint", "tip", "content", "price", "error")

    private fun View.shownIn(root: View): Boolean = visibility == View.VISIBLE && (this === root || (parent as? View)?.shownIn(root) != false)

    private fun withIds(view: View, out: MutableList<Pair<View, List<String>>>) {
        if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
            ?.let { id -> out += view to id.split(Regex("_|(?<=[a-z0-9])(?=[A-Z])|(?<=[a-zA-Z])(?=[0-9])")).map { it.lowercase() } }
        if (view is ViewGroup) for (i in 0 until view.childCount) withIds(view.getChildAt(i), out)
    }

    private fun emptyRefreshLayouts(view: View): Int = when (view) {
        is SmartRefreshLayout -> (if ((0 until view.childCount).all { view.getChildAt(it) is RefreshComponent }) 1 else 0) +
            (0 until view.childCount).sumOf { emptyRefreshLayouts(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).sumOf { emptyRefreshLayouts(view.getChildAt(it)) }
        else -> 0
    }
}
