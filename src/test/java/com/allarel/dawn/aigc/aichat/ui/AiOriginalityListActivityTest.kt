package com.allarel.dawn.aigc.aichat.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiStoryHistoryListAdapter
import com.allarel.dawn.aigc.aichat.fragment.AiOriginalityStoryListFragment
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.initTestApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The originality list (route "/gai/ai/ai_edit_originality_list"): its story tab lists what the server keeps. */
@RunWith(RobolectricTestRunner::class)
class AiOriginalityListActivityTest {

    @Before
    fun server() {
        initTestApp()
        AppUtils.getAppVersionName()
    }

    @Test
    fun aSavedStoryIsTheFirstOfTheStoryTab() {
        val title = "Tide " + System.nanoTime() % 100000
        OkHttpClient().newCall(Request.Builder().url(stubserver.Server.shared().baseUrl() + "/dialogue/editor/article/save")
            .post("""{"content":"$title\nThe tide brought a letter."}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = Robolectric.buildActivity(AiOriginalityListActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        var adapter: AiStoryHistoryListAdapter? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.supportFragmentManager.fragments.filterIsInstance<AiOriginalityStoryListFragment>().firstOrNull()
            adapter = list?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? AiStoryHistoryListAdapter
        }
        assertEquals(title, adapter!!.data.first().title)
    }
}
