/*
 * Exercises StoryListDialog and RolePayDialog hosted in a bare AppCompatActivity under
 * Robolectric, against the stub server. recommendedRoleWithStories asks a new RecommendVM for its
 * first page and picks the first role that has stories, which gives both tests real server data.
 * The tests show a dialog on the activity's fragment manager, poll until its view and content
 * arrive, tap its rows with tapInWindow and read the intents the shadow application records for
 * started activities.
 */
package com.allarel.dawn.aigc.scene.square

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryItemBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.ui.StoryListDialog
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A role's stories in the story list dialog, and the unlock dialog its locked stories open. */
@RunWith(RobolectricTestRunner::class)
class StoryListDialogTest {

    /**
     * Built fresh in setUp before each test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        initTestApp()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), which runs onCreate; the dialogs' widgets inflate
        // against this activity's theme.
        controller.get().setTheme(com.allarel.pika.R.style.Theme_GAI_NoActionBar)
        activity = controller.setup().get()
    }

    private fun recommendedRoleWithStories(): Role {
        // A new view model per call, so no page state carries over from another test.
        val vm = RecommendVM()
        vm.reqRoleList()
        waitFor { vm.listState.replayCache.isNotEmpty() }
        // single() asserts that exactly one state was emitted; the cast fails if the first page is
        // not a Success, and first throws if no role has stories.
        return (vm.listState.replayCache.single() as RoleListState.Success).data.first { !it.stories.isNullOrEmpty() }
    }

    @Test
    fun storyListShowsTheRolesStoriesAndTheSimpleChatEntry() {
        val role = recommendedRoleWithStories()
        val dialog = StoryListDialog()
        dialog.show(ArrayList(role.stories!!), true, activity.supportFragmentManager)
        // The dialog's view exists only after the fragment transaction has run on the main looper.
        waitFor { dialog.view != null }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // One row per story plus one extra row at the end, the role's own chat entry.
        assertEquals(role.stories!!.size + 1, list.adapter!!.itemCount)
        val first = SqStoryItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).tvStoryName
        assertEquals(role.stories!!.first().storyTitle, first.text.toString())

        // Picking a story opens its chat; the last row opens the role's own chat.
        val app = ApplicationProvider.getApplicationContext<Application>()
        tapInWindow(SqStoryItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).chatView)
        assertEquals(role.stories!!.first().storyId, shadowOf(app).nextStartedActivity.getParcelableExtra<ChatRoleId>("chat_id")!!.storyId)
        // Each failed poll scrolls to the last row and returns false, so the wait ends as soon as
        // that row has a view holder.
        waitFor(clockStepMs = 20) { list.findViewHolderForAdapterPosition(role.stories!!.size) != null || list.scrollToPosition(role.stories!!.size).let { false } }
        tapInWindow(list.findViewHolderForAdapterPosition(role.stories!!.size)!!.itemView)
        // The role's own chat is a ChatRoleId whose two fields both hold the npcId.
        assertEquals(ChatRoleId(role.npcId, role.npcId), shadowOf(app).nextStartedActivity.getParcelableExtra<ChatRoleId>("chat_id"))
    }

    @Test
    fun unlockDialogConfirmsAFreeRoleAndShowsTheRefusalForAnUnknownOne() {
        val role = recommendedRoleWithStories()
        RolePayDialog.show(activity.supportFragmentManager, role.npcId, "test")
        // The title is filled only after the role's data comes back, so the wait is on non-empty
        // title text.
        waitFor { activity.supportFragmentManager.findFragmentByTag("RolePayDialog")?.view?.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.state_title_view)?.text?.isNotEmpty() == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("RolePayDialog") as RolePayDialog
        val view = dialog.requireView()
        assertEquals(role.npcName, view.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.state_title_view).text.toString())
        // The store sells no role, so the button only confirms and closes.
        val button = view.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.btn_view)
        // The button carries the confirm string instead of a price.
        assertEquals(activity.getString(com.allarel.dawn.aigc.base.R.string.Buy_Commodity_Confirm_149), button.text.toString())
        tapInWindow(button)
        // The dialog removes itself on the tap; the tag lookup returns null once it is gone.
        waitFor { activity.supportFragmentManager.findFragmentByTag("RolePayDialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("RolePayDialog"))

        // A role the server doesn't know shows the load failure with a retry, and no goods to buy.
        RolePayDialog.show(activity.supportFragmentManager, "no-such-role", "test")
        // Resolved from resources so the comparison does not hard-code the wording.
        val retry = activity.getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_tryAgain)
        waitFor { activity.supportFragmentManager.findFragmentByTag("RolePayDialog")?.view?.let { hasText(it, retry) } == true }
        val bad = activity.supportFragmentManager.findFragmentByTag("RolePayDialog")!!.requireView()
        assertTrue(hasText(bad, retry))
        // On failure the title is left empty.
        assertTrue(bad.findViewById<TextView>(com.allarel.dawn.aigc.commonbusiness.R.id.state_title_view).text.isEmpty())
    }

    /**
     * Depth-first search of the tree; a TextView matches only when isShown (it and every ancestor
     * visible and attached) and its text equals the given one exactly.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
