package com.allarel.dawn.aigc.base.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.picselect.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Test helper: the device's media store: one table of rows, each pointing at a real file. */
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

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/** Test helper: an empty media store that the app may read. */
fun newMediaStore() {
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    Robolectric.setupContentProvider(MediaRows::class.java, "media")
}

/** Test helper: files the PNG [file] ([width] x [height], taken at [taken]) in the media store as the camera's (as a video of [seconds], when given). */
fun fileInMediaStore(file: File, width: Int, height: Int, taken: Long, seconds: Int = 0) {
    app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
        put("_data", file.path); put("_display_name", file.name); put("duration", seconds * 1000)
        put("mime_type", if (seconds > 0) "video/mp4" else "image/png"); put("media_type", if (seconds > 0) 3 else 1)
        put("width", width); put("height", height); put("_size", file.length()); put("bucket_id", 1)
        put("bucket_display_name", "Camera"); put("date_added", 1); put("date_modified", taken)
    })
}

/** Test helper, a moment after the last open: PictureSelector drops an open within 600 ms of the last (its DoubleUtils keeps that time in one static value, while each test's clock starts again). */
fun pickerMayOpen() {
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** Test helper: the next activity the app starts. */
fun startedIntent(): Intent {
    var intent: Intent? = null
    waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** Test helper: the picker the app opened, with its grid of the media store's pictures laid out in its window. */
fun openedPicker(): Pair<Activity, RecyclerView> {
    val intent = startedIntent()
    assertEquals(PictureSelectorSupporterActivity::class.java.name, intent.component?.className)
    val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
    var grid: RecyclerView? = null
    waitFor {
        grid = picker.findViewById(R.id.recycler)
        grid?.findViewHolderForAdapterPosition(1) != null
    }
    return picker to grid!!
}
