/*
 * Turns a file-input request into a media picker, a document intent or a camera capture, and hands
 * the chosen Uris back to one pending callback. onShowFileChooser stores the callback. It then
 * either shows a two-option dialog (when capture is enabled) or goes straight to fileLaunch.
 * Results come back through doCallback, doPicTakeCallback or the picker's result block. Each of
 * these delivers the Uris, or an empty array on cancel or failure, and then clears valueCallback.
 * registerLauncher must run before any launch, and the owner's ON_DESTROY unregisters both
 * launchers.
 */
package com.allarel.dawn.aigc.commonbusiness.bridge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonChooseDialog
import com.allarel.dawn.aigc.base.utils.FileUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import java.io.File

/**
 * When both are given, activity wins for the lifecycle observer and for launcher registration; the
 * fragment is only used to reach its host activity.
 */
class FileChooserHelper(val activity: BaseActivity? = null,val fragment: BaseFragment? = null) {

    /**
     * Holds the caller's callback from launch until the result arrives; it is set to null after
     * each delivery so a later result cannot answer the same request twice.
     */
    private var valueCallback: FileValueCallback<Array<Uri>>? = null
    /**
     * Stays null until registerLauncher runs; a launch before that does nothing because of the ?.
     * call.
     */
    var fileLaunch: ActivityResultLauncher<Intent>? = null

    var cameraLaunch: ActivityResultLauncher<Uri>? = null

    init {
        // If neither owner is set, no observer is added and the launchers are never unregistered
        // here.
        val lifecycle = activity?.lifecycle?:fragment?.lifecycle
        lifecycle?.let {
            lifecycle.addObserver(object : LifecycleEventObserver {

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Each unregister has its own try, so a failure in the first does not skip
                        // the second.
                        try {
                            fileLaunch?.unregister()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        try {
                            cameraLaunch?.unregister()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    /**
     * On denial onFail answers the pending request with an empty array; on grant successBlock
     * carries on with the launch.
     */
    private fun checkPermission(
        activity: BaseActivity,
        permissions: MutableList<String>,
        successBlock: () -> Unit
    ) {
        PermissionUtils.getPermissions(
            activity,
            permissions,
            { onFail() },
            successBlock
        )
    }

    /**
     * 2.选择文件后的callback回调
     *
     * @param result
     */
    private fun doCallback(result: ActivityResult?) {
        result?.let { res ->
            if (res.resultCode != Activity.RESULT_OK || res.data == null) {
                valueCallback?.onReceiveValue(arrayOf())
                valueCallback = null
                return
            }
            val uri = res.data?.data
            Logger.d("WebFileChooseHelper", ",uri=" + uri)
            val clip = res.data?.clipData
            // A single data Uri takes precedence over clipData; with no data Uri, a clip of 3
            // items gives 3 Uris, and no clip gives an array of size 0.
            valueCallback?.onReceiveValue(uri?.let { arrayOf(it) } ?: Array(clip?.itemCount ?: 0) { i -> clip!!.getItemAt(i).uri })
            valueCallback = null
        }
    }

    /**
     * Set by videoLaunch just before the camera launch, and read back by the TakePicture result
     * handler.
     */
    private var uri: Uri? = null
    private fun doPicTakeCallback(uri: Uri?, it: Boolean) {
        Logger.d("doPicTakeCallback", ",uri=" + uri + ",result =" + it)
        // TakePicture reports true only when the image was written, so anything else answers with
        // an empty array.
        if (uri != null && it) {
            valueCallback?.onReceiveValue(arrayOf(uri))
            valueCallback = null
        } else {
            valueCallback?.onReceiveValue(arrayOf())
            valueCallback = null
        }

    }


    /**
     * 3.用来选择文件（图片、视频的启动）
     *
     * @param fileIntent fileIntent
     * @param hasImage 是否选图片
     * @param hasVideo 是否选视频
     * @param multeAble 是否支持多选
     */
    private fun fileLaunch(
        fileIntent: Intent? = null,
        hasImage: Boolean = false,
        hasVideo: Boolean = false,
        multeAble: Boolean = false,
    ) {
        try {
            // Falls back to the fragment's host activity if it is a BaseActivity; otherwise it
            // returns early without launching.
            val activity = activity ?: fragment?.activity as? BaseActivity ?: return
            if (hasImage || hasVideo) {
                val picSelectBuilder = PicSelectBuilder()
                // Both flags select all media, image alone selects images, and anything else
                // selects video.
                val type = if(hasImage && hasVideo) {
                    SelectMimeType.ofAll()
                } else if(hasImage) {
                    SelectMimeType.ofImage()
                } else {
                    SelectMimeType.ofVideo()
                }
                picSelectBuilder.setChooseMode(type).setCompressAble(true).setParamBlock {
                    // Single selection by default, returning at once when multi-select is off;
                    // with multeAble it switches to mode 2 and allows at most 9 items.
                    it.setSelectionMode(1)//单选
                        .isDirectReturnSingle(!multeAble)
                        .isDisplayCamera(false)
                    if (multeAble) {
                        //支持多选
                        it.setMaxSelectNum(9).setSelectionMode(2)//多选
                    }
                }
                    .setActivity(activity).setResultBlock { pathList ->
                        val list = mutableListOf<Uri>()
                        pathList.forEach { media ->
                            val uri = Uri.fromFile(File(media.availablePath))
                            list.add(uri)
                        }
                        valueCallback?.onReceiveValue(list.toTypedArray())
                        valueCallback = null
                    }.build()
            } else {
                // The non-media path needs a fileIntent, launched through fileLaunch only after
                // READ_EXTERNAL_STORAGE is granted; a null intent launches nothing.
                fileIntent?.apply {
                    checkPermission(
                        activity = activity,
                        permissions = mutableListOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        successBlock = {
                            fileLaunch?.launch(this)
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception while building the picker or launching answers the request with an
            // empty array.
            e.printStackTrace()
            onFail()
        }
    }


    private fun onFail() {
        valueCallback?.onReceiveValue(arrayOf())
        valueCallback = null
    }


    private fun showChooseDialog(
        fileIntent: Intent? = null,
        hasImage: Boolean = false,
        hasVideo: Boolean = false,
        multeAble: Boolean = false,

        ) {
        // The dialog needs a BaseActivity's supportFragmentManager, so without one nothing is
        // shown.
        val activity = activity ?: fragment?.activity as? BaseActivity ?: return
        val chooseList =
            arrayOf(com.allarel.dawn.aigc.base.utils.getString(R.string.gaiyunxin_take_photo), com.allarel.dawn.aigc.base.utils.getString(R.string.Creat_Daily_photo))
        val dialog = CommonChooseDialog(
            chooseList,
            {
                // This handler answers the pending request with an empty array, so the request is
                // not left open.
                valueCallback?.onReceiveValue(arrayOf())
                valueCallback = null
            },
            {
                // Index 0 is the first entry of chooseList and leads to the camera after CAMERA
                // permission; any other index goes to fileLaunch with the original arguments.
                if (it == 0) {
                    checkPermission(activity,
                        mutableListOf(Manifest.permission.CAMERA),
                        successBlock = {
                            videoLaunch()
                        }
                    )
                } else {
                    fileLaunch(fileIntent, hasImage, hasVideo, multeAble)
                }
            }

        )
        dialog.showSafe(activity.supportFragmentManager, "")
    }

    /**
     * 4.相机权限已授予后执行拍照操作
     */
    private fun videoLaunch() {
        try {
            val activity = activity ?: fragment?.activity as? BaseActivity ?: return
            // Writes to the app-private filesDir under a fixed name, deleting any old file first
            // so an earlier capture is not returned.
            val targetPath = activity.filesDir
            val desPath = File(targetPath, "capeture.jpg")

            FileUtils.createFileByDeleteOldFile(desPath.getAbsolutePath())

            // From API 24 a content Uri from FileProvider (authority packageName +
            // ".fileprovider") is needed to share the file with the camera app; older versions use
            // a plain file Uri.
            val uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    activity,
                    activity.packageName + ".fileprovider",
                    desPath
                )
            } else {
                Uri.fromFile(desPath)
            }
            // Stored so the TakePicture callback can report this Uri, since that contract returns
            // only a Boolean.
            uri = uriForFile
            //采用android framework级别的拍照
            cameraLaunch?.launch(uriForFile)
        } catch (e: Exception) {
            e.printStackTrace()
            onFail()
        }
    }

    fun onShowFileChooser(
        filePathCallback: FileValueCallback<Array<Uri>>?,
        isCaptureanabled: Boolean = false,
        fileIntent: Intent? = null,
        hasImage: Boolean = false,
        hasVideo: Boolean = false,
        multeAble: Boolean = false,
    ): Boolean {
        // A null callback returns false, meaning the request was not taken.
        filePathCallback ?: return false

        // A new request replaces any callback still pending from an earlier one.
        this.valueCallback = filePathCallback

        Logger.d(
            "WebFileChooseHelper", "fileLaunch,isCaptureEnabled=" + isCaptureanabled
        )

        if (isCaptureanabled) {
            showChooseDialog(fileIntent, hasImage, hasVideo, multeAble)
        } else {
            fileLaunch(fileIntent, hasImage, hasVideo, multeAble)
        }
        // True tells the caller that the request is taken and the callback will be handled from
        // here.
        return true
    }

    /** The web page's file input: the chooser's accept types, capture and multiple flags as the page asks. */
    fun showFileChooser(
        filePathCallback: android.webkit.ValueCallback<Array<Uri>>,
        params: android.webkit.WebChromeClient.FileChooserParams
    ): Boolean = onShowFileChooser(
        object : FileValueCallback<Array<Uri>> {
            override fun onReceiveValue(value: Array<Uri>) = filePathCallback.onReceiveValue(value)
        },
        params.isCaptureEnabled,
        params.createIntent(),
        params.acceptTypes.any { it.startsWith("image") },
        params.acceptTypes.any { it.startsWith("video") },
        params.mode == android.webkit.WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
    )

    /**
     * registerForActivityResult must be called before the owner reaches STARTED, so call this
     * during creation.
     */
    fun registerLauncher() {
        activity?.let {
            fileLaunch =
                activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
                    doCallback(data)
                }
            cameraLaunch =
                activity.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                    // Passes the stored uri field, which videoLaunch set before launching.
                    doPicTakeCallback(uri, it)
                }

            // Returning here keeps the fragment from registering a second pair of launchers when
            // both owners are set.
            return
        }
        fragment?.let {
            fileLaunch =
                it.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data ->
                    doCallback(data)
                }
            cameraLaunch = it.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                doPicTakeCallback(uri, it)
            }

        }
    }

}
