package com.allarel.dawn.aigc.res

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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

/** Every binding class in the build inflates its layout, finds each view it binds, and its refresh layouts hold content. */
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
                emptyRefreshLayouts((bound as ViewBinding).root).takeIf { it > 0 }?.let { "${binding.name}: $it refresh layout(s) with no content" }
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "${binding.name}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("${failures.size} failing:\n${failures.joinToString("\n")}", 0, failures.size)
    }

    private fun emptyRefreshLayouts(view: View): Int = when (view) {
        is SmartRefreshLayout -> (if ((0 until view.childCount).all { view.getChildAt(it) is RefreshComponent }) 1 else 0) +
            (0 until view.childCount).sumOf { emptyRefreshLayouts(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).sumOf { emptyRefreshLayouts(view.getChildAt(it)) }
        else -> 0
    }
}
