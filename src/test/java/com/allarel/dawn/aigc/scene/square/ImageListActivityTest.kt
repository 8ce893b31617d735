/*
 * Logs in a stub account that owns a role and opens the role's pictures page with that role's id.
 * It waits for the list's adapter to fill from the stub server, then checks the two pictures and
 * that the list shows. A tap on the back button must set the page finishing. The controller then
 * closes the activity so it does not outlive the test.
 */
package com.allarel.dawn.aigc.scene.square

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.scene.square.ui.ImageListAcitity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A role's pictures page (ImageListAcitity), as the profile's picture card opens it: its pictures, and its back. */
@RunWith(RobolectricTestRunner::class)
class ImageListActivityTest {

    @Test
    fun theRolesPicturesShowUnderTheTitleAndAFingerOnBackClosesThePage() {
        val app = initTestApp()
        val account = stubserver.TestAccounts.withRole("Wren")
        AccountManager.saveLoginData(LoginResponseData("", "", "Wren's owner", account[0], account[1]))
        val intent = Intent(app, ImageListAcitity::class.java).putExtra("npcId", account[2]).putExtra("isHome", 2)
        val controller = Robolectric.buildActivity(ImageListAcitity::class.java, intent).setup()
        val page = controller.get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Read anew on each call, so the wait below sees the adapter's data as it stands after
        // each turn.
        fun pictures() = (list.adapter as BaseQuickAdapter<*, *>).data
        waitFor(clockStepMs = 50) { pictures().isNotEmpty() }
        assertEquals(2, pictures().size) // the role's style and face pictures
        assertTrue(list.isShown)

        tapInWindow(page.findViewById<View>(com.allarel.dawn.aigc.base.R.id.iv_back))
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
    }
}
