package com.allarel.dawn.aigc.picselect

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.base.utils.resetClickDebounce
import com.allarel.dawn.aigc.base.utils.waitFor
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.personal.activity.UserEditPanelActivity
import com.allarel.dawn.aigc.publish.PublishActivity
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.scene.role.EmptyRoleActivity
import com.allarel.dawn.aigc.scene.role.OneCreateRoleActivity
import com.allarel.dawn.aigc.scene.role.fragment.CreateRoleFragment
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import com.didi.drouter.api.GAIRouter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.util.ServiceLoader
import com.allarel.dawn.aigc.scene.role.R as RoleR

/** Picking pictures from the device's media store, as publishing, role creation and the profile's head image open the picker, and cropping one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureSelectTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The device's media store: one table of rows, each pointing at a real file. */
    class MediaRows : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT, " +
                "media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0, _size INTEGER, bucket_id INTEGER, " +
                "bucket_display_name TEXT, orientation INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER)")
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("files", projection, selection, args, null, null, sort)
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))
        private fun row(uri: Uri, column: String) =
            db.query("files", arrayOf(column), "_id = ?", arrayOf(uri.lastPathSegment), null, null, null).use { it.moveToFirst(); it.getString(0) }
        override fun getType(uri: Uri) = row(uri, "mime_type")
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(row(uri, "_data")), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        initTestApp()
        resetClickDebounce()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
        photo("harbour", 800, 600, 1000)
        photo("lighthouse", 640, 640, 2000)
    }

    /** A PNG the camera took, filed in the media store (as a video of [seconds], when given). */
    private fun photo(name: String, width: Int, height: Int, taken: Long, seconds: Int = 0) {
        val file = File(app.filesDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("duration", seconds * 1000)
            put("mime_type", if (seconds > 0) "video/mp4" else "image/png"); put("media_type", if (seconds > 0) 3 else 1)
            put("width", width); put("height", height); put("_size", file.length()); put("bucket_id", 1)
            put("bucket_display_name", "Camera"); put("date_added", 1); put("date_modified", taken)
        })
    }

    /** A moment after the last open: PictureSelector drops an open within 600 ms of the last (its DoubleUtils keeps that time in one static value, while each test's clock starts again). */
    private fun later() {
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun started(): Intent {
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The picker the host opened, with its grid of the media store's pictures laid out. */
    private fun picker(): Pair<Activity, RecyclerView> {
        val intent = started()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
        var grid: RecyclerView? = null
        waitFor {
            grid = picker.findViewById(R.id.recycler)
            grid?.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, 2000) }
            grid?.findViewHolderForAdapterPosition(1) != null
        }
        return picker to grid!!
    }

    @Test
    fun picturesPickedForARolesDynamicOpenThePublishPageWithThem() {
        val account = stubserver.TestAccounts.withRole("Lia")
        AccountManager.saveLoginData(LoginResponseData("", "", "Lia's owner", account[0], account[1]))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val role = CreateRoleBean(npcId = account[2], npcName = "Lia")
        photo("clip", 800, 600, 500, seconds = 2)
        later()
        ServiceLoader.load(IAIService::class.java).first().showAI(3, role, host, null)
        val (picker, grid) = picker()
        // A 2 s video, under the 5 s that a dynamic asks for, is refused with a tip.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(com.luck.picture.lib.R.id.tv_content).text
        assertEquals(app.getString(com.luck.picture.lib.R.string.ps_select_video_min_second, 5), tip.toString())
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<View>(R.id.nextTip).performClick()

        val publish = started()
        assertEquals(PublishActivity::class.java.name, publish.component?.className)
        val medias = publish.getParcelableArrayListExtra<LocalMedia>("public_select_medias")!!
        assertEquals(listOf("lighthouse.png", "harbour.png"), medias.map { File(it.realPath).name })
        assertEquals(role.npcId, publish.getParcelableExtra<CreateRoleBean>("public_select_role")!!.npcId)
    }

    @Test
    fun aPictureUploadedForANewRoleBecomesItsPicture() {
        val account = stubserver.TestAccounts.withRole("Eda")
        AccountManager.saveLoginData(LoginResponseData("", "", "Eda's owner", account[0], account[1]))
        com.allarel.dawn.aigc.scene.role.response.clearCreateRoleCache()
        GAIRouter.build("/gai/scene/create_role").start()
        Robolectric.buildActivity(EmptyRoleActivity::class.java, started()).setup()
        val form = Robolectric.buildActivity(OneCreateRoleActivity::class.java, started()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        later()
        form.findViewById<View>(RoleR.id.lin_create).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = form.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<CreateBottomSheetDialog>().single()
        sheet.requireView().findViewById<View>(RoleR.id.te_upload).performClick()
        val (_, grid) = picker()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picked picture is uploaded and shown as the role's picture.
        waitFor { form.findViewById<View>(RoleR.id.lin_create).visibility == View.GONE }
        assertEquals(View.VISIBLE, form.findViewById<View>(RoleR.id.constraintLayout_header).visibility)

        // Its head is cropped from it (tv_crop_edit): a cancelled crop keeps the picture; a crop, a square of at most 400 px, becomes the head.
        val role = form.supportFragmentManager.fragments[0] as CreateRoleFragment
        val picture = role.profileUrl
        form.findViewById<View>(RoleR.id.tv_crop_edit).performClick()
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(role.localstylesUrl, role.localProfileUrl)
        Thread.sleep(850) // the crop button's debounce (DoubleClickListener) counts the wall clock
        form.findViewById<View>(RoleR.id.tv_crop_edit).performClick()
        val crop = shadowOf(form).nextStartedActivityForResult
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(form).receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        waitFor { role.profileUrl != picture }
        assertEquals(picture, role.stylesUrl)
        File(role.localProfileUrl).inputStream().use { BitmapFactory.decodeStream(it) }.run { assertEquals(400 to 400, width to height) }
    }

    @Test
    fun theHeadImagePickedIsCroppedAndSavedAndLeavingThePickerSavesNothing() {
        AccountManager.clear()
        val phone = "72" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        val login = com.allarel.dawn.aigc.login.model.LoginViewModel()
        login.sendPhoneCode(81, phone)
        waitFor { stubserver.Server.shared().store.lastCode("+81 $phone") != null }
        login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 $phone"))
        waitFor { AccountManager.userInfo?.userNo != null }
        val serverImage = {
            JSONObject(URL(stubserver.Server.shared().baseUrl() + "/dawn/user/getCurrUserInfo").openConnection()
                .apply { setRequestProperty("token", AccountManager.loginToken.orEmpty()) }.getInputStream().reader().readText())
                .getJSONObject("data").optString("imgUrl")
        }
        val before = serverImage()
        val panel = Robolectric.buildActivity(UserEditPanelActivity::class.java,
            Intent(app, UserEditPanelActivity::class.java).putExtra(UserEditPanelActivity.USER_INFO_KEY, AccountManager.userInfo)).setup().get()

        // Back out of the picker: nothing is cropped or saved.
        later()
        panel.findViewById<View>(com.allarel.dawn.aigc.personal.R.id.avatar).performClick()
        val left = picker().first
        left.findViewById<View>(R.id.ivBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(left.isFinishing)
        assertEquals(before, serverImage())

        Thread.sleep(800) // the avatar's own debounce (DoubleClickListener) counts the wall clock
        later()
        panel.findViewById<View>(com.allarel.dawn.aigc.personal.R.id.avatar).performClick()
        val (picker, grid) = picker()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A single pick goes straight to the square crop.
        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(picker).receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        waitFor { serverImage() != before }
        assertTrue(serverImage().startsWith(stubserver.Server.shared().baseUrl()))
    }
}
