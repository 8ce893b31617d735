/*
 * Robolectric tests, with native graphics so real bitmaps are encoded and decoded, that fill a
 * fresh media store with PNG files. They then go through the picture picker from three entries: a
 * role's dynamic, the create-role form and the profile head image. Each tap that opens the picker
 * comes after pickerMayOpen, and openedPicker returns the picker activity and its grid, whose
 * items are read by adapter position. Started intents are followed by building their target
 * activity, and crop results are fed back with receiveResult to the activity that asked for them.
 */
package com.allarel.dawn.aigc.picselect

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.fileInMediaStore
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.newMediaStore
import com.allarel.dawn.aigc.base.utils.openedPicker
import com.allarel.dawn.aigc.base.utils.pickerMayOpen
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.startedIntent
import com.allarel.dawn.aigc.base.utils.tapInWindow
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.personal.activity.MyRoleDynamicListActivity
import com.allarel.dawn.aigc.personal.activity.UserEditPanelActivity
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.role.view.AiReleaseActivity
import com.allarel.dawn.aigc.publish.PublishActivity
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.role.EmptyRoleActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.fragment.CreateRoleFragment
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.didi.drouter.api.GAIRouter
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCropActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.util.ServiceLoader
import com.allarel.dawn.aigc.scene.role.R as RoleR

/** Picking pictures from the device's media store, as publishing, role creation and the profile's head image open the picker, and cropping one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureSelectTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        initTestApp()
        resetClickDebounce()
        newMediaStore()
        // The taken times decide the grid order: "lighthouse" (2000) is at position 0 and
        // "harbour" (1000) at 1, as the expected publish order shows.
        photo("harbour", 800, 600, 1000)
        photo("lighthouse", 640, 640, 2000)
    }

    /** A PNG the camera took, filed in the media store (as a video of [seconds], when given). */
    private fun photo(name: String, width: Int, height: Int, taken: Long, seconds: Int = 0) {
        val file = File(app.filesDir, "$name.png")
        // The bitmap is compressed as PNG at quality 100, then filed with its size and taken time;
        // seconds above 0 file it as a video.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fileInMediaStore(file, width, height, taken, seconds)
    }

    @Test
    fun picturesPickedForARolesDynamicOpenThePublishPageWithThem() {
        // Index 0 is used as the login token, 1 as the user id and 2 as the role id.
        val account = stubserver.TestAccounts.withRole("Lia")
        AccountManager.saveLoginData(LoginResponseData("", "", "Lia's owner", account[0], account[1]))
        // My role dynamics' create entry opens the create sheet on its dynamic step (jump 3), which lists the user's roles.
        AccountManager.saveUserInfo(UserInfo(id = account[1]), true)
        val dynamics = Robolectric.buildActivity(MyRoleDynamicListActivity::class.java).setup().get()
        tapInWindow(dynamics.findViewById(com.allarel.dawn.aigc.personal.R.id.teCreateRoleDynamic))
        val sheet = startedIntent()
        assertEquals(AiReleaseActivity::class.java.name to 3, sheet.component?.className to sheet.getIntExtra("jump", 0))
        // The role chosen there opens the picker for its dynamic.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val role = CreateRoleBean(npcId = account[2], npcName = "Lia")
        // Taken at 500, the clip is the oldest item and lands at grid position 2, behind
        // lighthouse and harbour.
        photo("clip", 800, 600, 500, seconds = 2)
        pickerMayOpen()
        // The IAIService implementation is found through ServiceLoader and asked to show step 3
        // for the chosen role.
        ServiceLoader.load(IAIService::class.java).first().showAI(3, role, host, null)
        val (picker, grid) = openedPicker()
        // A 2 s video, under the 5 s that a dynamic asks for, is refused with a tip.
        tapInWindow(grid.findViewHolderForAdapterPosition(2)!!.itemView)
        // The tip is read from the latest dialog and must equal the picker library's
        // minimum-length text formatted with 5.
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(com.luck.picture.lib.R.id.tv_content).text
        assertEquals(app.getString(com.luck.picture.lib.R.string.ps_select_video_min_second, 5), tip.toString())
        tapInWindow(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        tapInWindow(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        // Lighthouse is picked before harbour, and the publish page receives them in that order.
        tapInWindow(picker.findViewById<View>(R.id.nextTip))

        val publish = startedIntent()
        assertEquals(PublishActivity::class.java.name, publish.component?.className)
        val medias = publish.getParcelableArrayListExtra<LocalMedia>("public_select_medias")!!
        assertEquals(listOf("lighthouse.png", "harbour.png"), medias.map { File(it.realPath).name })
        assertEquals(role.npcId, publish.getParcelableExtra<CreateRoleBean>("public_select_role")!!.npcId)
    }

    @Test
    fun aPictureUploadedForANewRoleBecomesItsPicture() {
        val account = stubserver.TestAccounts.withRole("Eda")
        AccountManager.saveLoginData(LoginResponseData("", "", "Eda's owner", account[0], account[1]))
        // Clears the cached create-role data so the form opens without an earlier picture.
        com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache()
        GAIRouter.build("/gai/scene/create_role").start()
        // The empty-role page is only set up so that it starts the form, whose intent is taken
        // next.
        Robolectric.buildActivity(EmptyRoleActivity::class.java, startedIntent()).setup()
        val form = Robolectric.buildActivity(OneCreateRoleActivity::class.java, startedIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        pickerMayOpen()
        tapInWindow(form.findViewById<View>(RoleR.id.lin_create))
        // The create sheet is a child of the form's first fragment.
        val sheet = form.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<CreateBottomSheetDialog>().single()
        tapInWindow(sheet.requireView().findViewById<View>(RoleR.id.te_upload))
        val (_, grid) = openedPicker()
        tapInWindow(grid.findViewHolderForAdapterPosition(0)!!.itemView)
        // The picked picture is uploaded and shown as the role's picture.
        waitFor { form.findViewById<View>(RoleR.id.lin_create).visibility == View.GONE }
        assertEquals(View.VISIBLE, form.findViewById<View>(RoleR.id.constraintLayout_header).visibility)

        // Its head is cropped from it (tv_crop_edit): a cancelled crop keeps the picture; a crop, a square of at most 400 px, becomes the head.
        val role = form.supportFragmentManager.fragments[0] as CreateRoleFragment
        val picture = role.profileUrl
        tapInWindow(form.findViewById<View>(RoleR.id.tv_crop_edit))
        // A cancelled crop comes back with no data and must leave the local head equal to the
        // local picture.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(role.localstylesUrl, role.localProfileUrl)
        Thread.sleep(850) // the crop button's debounce (DoubleClickListener) counts the wall clock
        tapInWindow(form.findViewById<View>(RoleR.id.tv_crop_edit))
        val crop = shadowOf(form).nextStartedActivityForResult
        // UCropActivity is built from the form's crop request, and its recorded result code and
        // intent are passed back to the form.
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(form).receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        // profileUrl changes once the crop is applied, while stylesUrl must still hold the first
        // picture.
        waitFor { role.profileUrl != picture }
        assertEquals(picture, role.stylesUrl)
        // Position 0 is the 640x640 lighthouse, so a square of at most 400 px comes out at 400 by
        // 400.
        File(role.localProfileUrl).inputStream().use { BitmapFactory.decodeStream(it) }.run { assertEquals(400 to 400, width to height) }
    }

    @Test
    fun theHeadImagePickedIsCroppedAndSavedAndLeavingThePickerSavesNothing() {
        AccountManager.clear()
        // A user who logged in with email and password (the head image's update resends the password).
        val email = "head${System.nanoTime()}@mail.test"
        stubserver.TestAccounts.withPassword(email, "head-pass")
        // Logs in through the app's own view model, and the wait ends when the account has a
        // userNo.
        com.allarel.dawn.aigc.login.model.LoginViewModel().login(email, "head-pass")
        waitFor { AccountManager.userInfo?.userNo != null }
        // Reads imgUrl from the stub server anew on each call, with the current token.
        val serverImage = {
            JSONObject(URL(stubserver.Server.shared().baseUrl() + "/dawn/user/getCurrUserInfo").openConnection()
                .apply { setRequestProperty("token", AccountManager.loginToken.orEmpty()) }.getInputStream().reader().readText())
                .getJSONObject("data").optString("imgUrl")
        }
        val before = serverImage()
        val panel = Robolectric.buildActivity(UserEditPanelActivity::class.java,
            Intent(app, UserEditPanelActivity::class.java).putExtra(UserEditPanelActivity.USER_INFO_KEY, AccountManager.userInfo)).setup().get()

        // Back out of the picker: nothing is cropped or saved.
        pickerMayOpen()
        tapInWindow(panel.findViewById<View>(com.allarel.dawn.aigc.personal.R.id.avatar))
        val left = openedPicker().first
        // Backing out finishes the picker, and the server image must stay as it was.
        tapInWindow(left.findViewById<View>(R.id.ivBack))
        assertTrue(left.isFinishing)
        assertEquals(before, serverImage())

        Thread.sleep(800) // the avatar's own debounce (DoubleClickListener) counts the wall clock
        pickerMayOpen()
        tapInWindow(panel.findViewById<View>(com.allarel.dawn.aigc.personal.R.id.avatar))
        val (picker, grid) = openedPicker()
        // Position 1 is harbour (800x600), which goes through the square crop.
        tapInWindow(grid.findViewHolderForAdapterPosition(1)!!.itemView)
        // A single pick goes straight to the square crop.
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        // The result goes to the picker, because the picker started the crop.
        shadowOf(picker).receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        // Waits until the server has a new image and the account's imgUrl matches it.
        waitFor { serverImage() != before && AccountManager.userInfo?.imgUrl == serverImage() }
        // The head image the app keeps is the server's, the cropped picture that was uploaded.
        assertEquals(serverImage(), AccountManager.userInfo?.imgUrl)
        val croppedFile = File(cropped.resultIntent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!.path!!)
        // Equal bytes show that the cropped file was uploaded unchanged and is what the new URL
        // serves.
        org.junit.Assert.assertArrayEquals(croppedFile.readBytes(), URL(serverImage()).readBytes())
    }
}
