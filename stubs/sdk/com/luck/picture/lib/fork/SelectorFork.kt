// Stands in for the additions that the project's fork of PictureSelector made to the served
// v3.11.1 classes (LocalMedia, SelectorConfig, the selection models, PictureCommonFragment):
// the extra fields are kept beside each object, the extra setters store into its SelectorConfig.
@file:JvmName("SelectorFork")

package com.luck.picture.lib.fork

import android.graphics.Bitmap
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.picselect.lib.entity.CustomPreviewBtn
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnMediaDownLoadCallback
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.style.BottomNavBarStyle
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.IdentityHashMap

private val extras: MutableMap<Any, MutableMap<String, Any?>> =
    Collections.synchronizedMap(IdentityHashMap())

@Suppress("UNCHECKED_CAST")
private fun <T> Any.extra(key: String): T? = extras[this]?.get(key) as T?

private fun Any.putExtra(key: String, value: Any?) {
    extras.getOrPut(this) { HashMap() }[key] = value
}

/** The selector config a selection model writes into (the newest one, as the model makes it). */
private val currentConfig: SelectorConfig get() = SelectorProviders.getInstance().selectorConfig

var LocalMedia.ossPath: String?
    get() = extra("ossPath")
    set(value) = putExtra("ossPath", value)

var LocalMedia.ossVideoCoverPath: String?
    get() = extra("ossVideoCoverPath")
    set(value) = putExtra("ossVideoCoverPath", value)

/** The fork's name for the folder whose media the grid shows. */
var SelectorConfig.currentSelectedMediaFolder: LocalMediaFolder?
    get() = currentLocalMediaFolder
    set(value) { currentLocalMediaFolder = value }

/** Media type the caller already holds, so the picker keeps to it. */
var SelectorConfig.choosedMode: Int
    get() = extra("choosedMode") ?: chooseMode
    set(value) = putExtra("choosedMode", value)

var SelectorConfig.onResultLoadingListener: OnResultLoadingListener?
    get() = extra("onResultLoadingListener")
    set(value) = putExtra("onResultLoadingListener", value)

var SelectorConfig.onMediaDownLoadListener: OnMediaDownLoadListener?
    get() = extra("onMediaDownLoadListener")
    set(value) = putExtra("onMediaDownLoadListener", value)

val SelectorConfig.customPreviewBtns: MutableList<CustomPreviewBtn>?
    get() = extra("customPreviewBtns")

val SelectorConfig.isPreviewCustomBtnMode: Boolean get() = !customPreviewBtns.isNullOrEmpty()
val SelectorConfig.isPreviewSelectItemMode: Boolean get() = extra("isPreviewSelectItemMode") ?: false
val SelectorConfig.isSingleSelectPreview: Boolean get() = extra("isSingleSelectPreview") ?: false
val SelectorConfig.isPreviewReport: Boolean get() = extra("isPreviewReport") ?: false
val SelectorConfig.statisticsPageId: Int get() = extra("statisticsPageId") ?: -1

val BottomNavBarStyle.bottomNarBarPicTipText: String? get() = extra("picTip")
val BottomNavBarStyle.bottomNarBarVideoTipText: String? get() = extra("videoTip")

fun interface OnResultLoadingListener {
    fun onResultLoading(fragment: BaseFragment?): Boolean
}

fun interface OnMediaDownLoadListener {
    fun onDownLoad(fragment: androidx.fragment.app.Fragment, position: Int, media: LocalMedia?, listener: OnMediaDownLoadCallback)
}

/** The fork's preview listener, which also reports a media from the preview. */
interface OnExternalPreviewReportListener : OnExternalPreviewEventListener {
    fun onPreviewReport(position: Int, path: String)
}

fun PictureSelectionModel.setChoosedMode(mode: Int): PictureSelectionModel = apply { currentConfig.choosedMode = mode }

fun PictureSelectionModel.isSingleSelectPreview(able: Boolean): PictureSelectionModel =
    apply { currentConfig.putExtra("isSingleSelectPreview", able) }

fun PictureSelectionModel.setResultLoadingListener(listener: OnResultLoadingListener): PictureSelectionModel =
    apply { currentConfig.onResultLoadingListener = listener }

fun PictureSelectionPreviewModel.setMediaDownLoadListener(listener: OnMediaDownLoadListener): PictureSelectionPreviewModel =
    apply { currentConfig.onMediaDownLoadListener = listener }

fun PictureSelectionPreviewModel.setPreviewReport(able: Boolean): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("isPreviewReport", able) }

fun PictureSelectionPreviewModel.setStatisticsPageIds(pageId: Int): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("statisticsPageId", pageId) }

fun PictureSelectionPreviewModel.setIsReportInTitle(able: Boolean): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("isReportInTitle", able) }

fun PictureSelectionPreviewModel.setCustomPreviewBtns(btns: MutableList<CustomPreviewBtn>): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("customPreviewBtns", btns) }

/** The fork's cancel from the picker's own back button: leaves the picker as a back press does. */
fun PictureCommonFragment.onCancelClick() = onKeyBackFragmentFinish()

/** Writes [bitmap] as a JPEG (or PNG for a ".png" suffix) into the app's cache and answers its path. */
fun compressImage(bitmap: Bitmap, suffix: String): String {
    val dir = File(AppUtil.getContext().cacheDir, "ps_thumb").apply { mkdirs() }
    val file = File(dir, "thumb_${System.nanoTime()}$suffix")
    FileOutputStream(file).use {
        val format = if (suffix.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        bitmap.compress(format, 80, it)
    }
    return file.absolutePath
}

/** The fork's listener for the item chosen with the preview's select button (select-item mode). */
fun interface OnPreviewItemSelectListener {
    fun onPreviewItemSelect(index: Int, media: LocalMedia)
}

val SelectorConfig.onPreviewItemSelectListener: OnPreviewItemSelectListener?
    get() = extra("onPreviewItemSelectListener")

fun PictureSelectionPreviewModel.isPreviewSelectItemMode(able: Boolean): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("isPreviewSelectItemMode", able) }

fun PictureSelectionPreviewModel.setOnPreviewItemSelectListener(listener: OnPreviewItemSelectListener): PictureSelectionPreviewModel =
    apply { currentConfig.putExtra("onPreviewItemSelectListener", listener) }
