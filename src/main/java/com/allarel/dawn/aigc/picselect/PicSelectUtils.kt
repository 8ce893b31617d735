/*
 * Wraps the PictureSelector and uCrop libraries in helpers for picking, previewing, cropping and
 * deleting local media. select and preview build a styled selector from their builder unless it
 * already carries one, then let the caller's paramBlock adjust it last. They then wire listeners
 * that route results, deletions, reports and downloads back to the builder's lambdas. startCrop
 * registers a one-off result launcher under a unique key, starts uCrop with it and turns the
 * returned Intent into a LocalMedia; startHeaderCrop narrows it to a circular square crop.
 */
package com.allarel.dawn.aigc.picselect

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.allarel.dawn.aigc.base.file.FilePathUtils
import com.allarel.dawn.aigc.base.utilcode.util.FileUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.getColor
import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.allarel.dawn.aigc.picselect.lib.engine.GAIPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.fork.OnExternalPreviewReportListener
import com.luck.picture.lib.fork.compressImage
import com.luck.picture.lib.fork.setChoosedMode
import com.luck.picture.lib.fork.setMediaDownLoadListener
import com.luck.picture.lib.fork.setPreviewReport
import com.luck.picture.lib.fork.setResultLoadingListener
import com.luck.picture.lib.utils.DateUtils
import com.allarel.dawn.aigc.picselect.lib.utils.DownloadPictureUtil
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnResultCallbackWaitListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropDevelopConfig
import java.io.File

object PicSelectUtils {

    const val TAG = "PicSelectUtils"

    /**
     * Runs on the PictureSelector IO thread and returns at once; only paths that are regular files
     * are deleted. An exception on one item is logged and the loop continues, and the task
     * callbacks are empty, so the caller never learns what was removed.
     */
    fun deleteMedia(media: List<LocalMedia>) {
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.Task<Any>() {
            override fun doInBackground(): Any {
                media.forEach {
                    try {
                        val path = it.availablePath
                        Log.d(TAG, "deleteMedia path=$path")
                        if (File(path).isFile) {
                            FileUtils.delete(path)
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "deleteMedia e=$e")
                    }
                }
                return media
            }

            override fun onSuccess(result: Any?) {
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

        })
    }

    /**
     * Previews builder.previewList from builder.position. A selector from the builder is used as
     * given; otherwise one is built from the activity, falling back to the fragment, and
     * paramBlock runs on it last so it can override these defaults. The report flag and preview
     * listener are attached to either kind afterwards.
     */
    fun preview(builder: PicPreviewBuilder) {
        var selector = builder.selector ?: run {
            val pictureSelector = if (builder.activity != null) {
                PictureSelector.create(builder.activity)
            } else {
                PictureSelector.create(builder.fragment)
            }
            val selector = PictureSelectionPreviewModel(pictureSelector)
            selector.setImageEngine(GlideEngine.createGlideEngine())


            val style = PictureSelectorStyle()
            val titleStyle = TitleBarStyle()
            style.titleBarStyle = titleStyle
            style.titleBarStyle.titleBackgroundColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            style.windowAnimationStyle = PictureWindowAnimationStyle(0, 0)
            selector.setSelectorUIStyle(style)

            // Without isNetPlay no player engine is set here.
            if (builder.isNetPlay) {
                selector.setVideoPlayerEngine(GAIPlayerEngine())
            }

            // Downloads need the fragment's host activity; if the fragment has lost it, the
            // listener is told the save failed with the shared failure string instead.
            if (builder.dowanAble) {
                selector.setMediaDownLoadListener { fragment, position, media, listener ->
                    Log.d(TAG, "doDownLoad path = ${media?.path}")
                    val activity = fragment.activity
                    if (activity != null) {
                        DownloadPictureUtil.downloadPicture(
                            activity,
                            position,
                            media!!,
                            listener
                        )
                    } else {
                        listener.onDownLoadFail(
                            0,
                            media,
                            AppUtil.getContext()
                                .getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharedPage_shareInfo_saveFail)
                        )
                    }
                }
            }

            builder.paramBlock?.invoke(selector)
            selector
        }

        // Reporting is enabled only when reportBlock exists, matching onPreviewReport below.
        selector.setPreviewReport(builder.reportBlock != null)
        selector.setExternalPreviewEventListener(object : OnExternalPreviewReportListener {//预览监听
            override fun onPreviewDelete(position: Int) {
                builder.deleteBlock.invoke(position)
            }

            // Returns true for every long press, whatever the context or media.
            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                return true
            }

            // The argument order swaps: reportBlock receives the path first, then the position.
            override fun onPreviewReport(position: Int, path: String) {
                builder.reportBlock?.invoke(path, position)
            }

        })

        //预览
        selector.startActivityPreview(
            builder.position,
            builder.deleteAble,
            builder.previewList
        )
    }

    /**
     * All selector setup sits inside block, so with checkPermission true nothing is created until
     * getPicPermissions runs it; otherwise block runs immediately. A selector supplied by the
     * builder skips every default here, including crop, compress, sandbox, permission and
     * thumbnail hooks, while paramBlock still runs last on a built one.
     */
    fun select(builder: PicSelectBuilder) {

        val block: () -> Unit = {

            val selector = builder.selector ?: run {
                val selector = if (builder.activity != null) {
                    PictureSelector.create(builder.activity).openGallery(builder.chooseMode)
                } else {
                    PictureSelector.create(builder.fragment).openGallery(builder.chooseMode)
                }
                selector.setImageEngine(GlideEngine.createGlideEngine())
                    .setChoosedMode(builder.alreadyChoosedMode)

                val style = PictureSelectorStyle()
                val titleStyle = TitleBarStyle()

                style.titleBarStyle = titleStyle
                style.titleBarStyle.titleBackgroundColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)

                selector.setSelectorUIStyle(style)

                // Cropping and compression are opt-in; the engines receive cropBlock and the two
                // size limits unchanged.
                if (builder.cropAble) {
                    selector.setCropEngine(PicSelectCropEngine(builder.cropBlock))
                }

                if (builder.compressAble) {
                    selector.setCompressEngine(
                        PicSelectCompressEngine(
                            builder.skipCompressSize,
                            builder.maxCompressImageSize
                        )
                    )
                }
                // Copies each source into the app sandbox and reports the source path together
                // with the copied one.
                selector.setSandboxFileEngine { context, src, fileName, call ->
                    call?.onCallback(src, SandboxTransformUtils.copyPathToSandbox(context, src, fileName))
                }

                // requestPermission reports the whole array as granted whenever PermissionUtils
                // invokes its callback; hasPermissions answers false once the fragment has no
                // activity to check against.
                selector.setPermissionsInterceptListener(object :
                    OnPermissionsInterceptListener {
                    override fun requestPermission(
                        fragment: Fragment,
                        permissionArray: Array<out String>,
                        call: OnRequestPermissionListener?
                    ) {
                        PermissionUtils.getPermissions(
                            fragment,
                            permissionArray.toList()
                        ) {
                            call?.onCall(permissionArray, true)
                        }
                    }

                    override fun hasPermissions(
                        fragment: Fragment,
                        permissionArray: Array<out String>
                    ): Boolean {
                        return fragment.activity?.let {
                            PermissionUtils.checkPermissions(
                                it,
                                permissionArray.toList()
                            )
                        } ?: false
                    }

                })

                // The fragment handed back by the picker is forced non-null before reaching
                // loadingBlock.
                builder.resultLoadingBlock?.let { loadingBlock ->
                    selector.setResultLoadingListener { fragment -> loadingBlock(fragment!!) }
                }
                // 获取mp4的封面
                selector.setVideoThumbnailListener { context, path, call ->

                    try {
                        // Glide decodes the video frame at time 0 as a Bitmap and compressImage
                        // writes it as a JPG. If compression throws, the callback still fires with
                        // a null cover path; a synchronous Glide failure is only logged and no
                        // callback is made.
                        Glide.with(context).asBitmap().load(path)
                            .apply(RequestOptions().frame(0))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                                ) {
                                    val compressPath = try {
                                        compressImage(resource, PictureMimeType.JPG)
                                    } catch (e: Exception) {
                                        Logger.d(TAG, "exception =$e")
                                        null
                                    }

                                    call?.onCallback(path, compressPath)
                                }
                            })
                    } catch (e: Exception) {
                        Logger.d(TAG, "exception =$e")
                    }
                }
                builder.paramBlock?.invoke(selector)
                selector
            }

            builder.resultBlockWait?.let {
                selector.forResult(object : OnResultCallbackWaitListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // The served picker has closed itself once it hands the result on.
                        it(object : IPicViewInterface { override fun closePicView() {} }, result ?: arrayListOf())
                    }

                    override fun onCancel() {
                        builder.resultBlock?.invoke(arrayListOf())
                    }
                })
            } ?: run {
                // Both a null result and a cancel reach resultBlock as an empty list, so an empty
                // list alone cannot tell a cancel from an empty selection.
                selector.forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        builder.resultBlock?.invoke(result ?: arrayListOf())
                    }

                    override fun onCancel() {
                        builder.resultBlock?.invoke(arrayListOf())
                    }
                })
            }
        }

        // Only an explicit true enables this path, so null behaves like false. The fragment is
        // preferred, else the activity is forced non-null; the success lambda reports an empty
        // list, block goes last, and getPicPermissions decides which runs.
        if (builder.checkPermission == true) {
            //权限判断
            if (builder.fragment != null) {
                PermissionUtils.getPicPermissions(
                    builder.fragment!!,
                    success = {
                        builder.resultBlock?.invoke(arrayListOf())
                    },
                    block
                )
            } else {
                PermissionUtils.getPicPermissions(
                    builder.activity!!,
                    success = {
                        builder.resultBlock?.invoke(arrayListOf())
                    },
                    block
                )
            }
        } else {
            block.invoke()
        }

    }

    // 开始裁剪
    fun startCrop(
        activity: AppCompatActivity,
        path: String,
        paramBlock: (UCrop.Options, UCrop) -> Unit = { _, _: UCrop -> },
        resultBlock: (LocalMedia) -> Unit
    ) {

        // Each crop writes to its own JPG in the temporary directory, named by
        // DateUtils.getCreateFileName with the CROP_ prefix. resultBlock is never called for
        // RESULT_ERROR or for a result without data.
        val fileName = "${DateUtils.getCreateFileName("CROP_")}.jpg"
        val destinationFile = File(FilePathUtils.getTemporaryDir().absolutePath, fileName)
        val destinationUri = Uri.fromFile(destinationFile)
        val uCropOptions = UCrop.Options()
        uCropOptions.apply {
            isCropDragSmoothToCenter(true)
            isForbidCropGifWebp(false)
            setHideBottomControls(true)
            setToolbarCancelDrawable(R.drawable.gai_ps_ic_back)
            setToolbarCropDrawable(R.drawable.ucrop_gallery_current)
            setToolbarWidgetColor(Color.WHITE)
        }

        // Content and http strings are parsed as URIs; anything else is a file path, so
        // /sdcard/a.jpg becomes a file Uri.
        val sourceUri = if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }

        val uCrop = UCrop.of(sourceUri, destinationUri)

        // Runs after the defaults and before withOptions, so paramBlock can override any option
        // and configure the UCrop builder, as startHeaderCrop does.
        paramBlock(uCropOptions, uCrop)

        // A shared static, so each crop call replaces the engine set before.
        UCropDevelopConfig.imageEngine = GlideEngine.createGlideEngine()

        // The atomic counter gives each registration its own key: with the counter at 5 this call
        // uses activity_rq5 and the next activity_rq6, so two crops on one activity never share a
        // registry entry.
        val requestKey = "activity_rq" + PermissionUtils.nextLocalRequestCode.getAndIncrement()

        // Any code but RESULT_ERROR is accepted if an Intent came back. isCut is true only when an
        // output path was found, and sandboxPath mirrors cutPath, so an empty output leaves both
        // empty.
        val startActivityForResult: (ActivityResult) -> Unit = {
            if (it.resultCode != UCrop.RESULT_ERROR) {
                val resultUri = it.data
                if (resultUri != null) {

                    val media = LocalMedia().apply {
                        cutPath = Crop.getOutput(resultUri)?.path ?: ""
                        isCut = !TextUtils.isEmpty(cutPath)
                        cropImageWidth = Crop.getOutputImageWidth(resultUri)
                        cropImageHeight = Crop.getOutputImageHeight(resultUri)
                        cropOffsetX = Crop.getOutputImageOffsetX(resultUri)
                        cropOffsetY = Crop.getOutputImageOffsetY(resultUri)
                        cropResultAspectRatio = Crop.getOutputCropAspectRatio(resultUri)
                        customData = Crop.getOutputCustomExtraData(resultUri)
                        sandboxPath = cutPath
                    }
                    resultBlock(media)
                }
            }
        }

        // Registering on activityResultRegistry with a key and no lifecycle owner is allowed at
        // any point in the activity's lifecycle, unlike registerForActivityResult.
        val launcher = if (Build.VERSION.SDK_INT >= 33) {
            activity.activityResultRegistry.register(
                requestKey,
                ActivityResultContracts.StartActivityForResult()
            ) {
                startActivityForResult.invoke(it)
            }
        } else {
            activity.activityResultRegistry.register(
                requestKey,
                ActivityResultContracts.StartActivityForResult()
            ) {
                startActivityForResult.invoke(it)
            }
        }
        // The launcher is registered manually, so release it with the activity
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer removes itself along with the launcher, so neither outlives the
                // activity.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launcher.unregister()
                    activity.lifecycle.removeObserver(this)
                }
            }
        })
        uCrop.withOptions(uCropOptions).start(activity, launcher)
    }

    /**
     * Runs startCrop with a circular dimmed overlay, no frame or grid, a 1:1 ratio and a result
     * capped at maxSize per side, so the default yields at most 400 by 400 pixels.
     */
    fun startHeaderCrop(
        activity: AppCompatActivity,
        path: String,
        maxSize: Int = 400,
        resultBlock: (LocalMedia) -> Unit
    ) {
        startCrop(activity, path, paramBlock = { uCropOptions, uCrop ->
            uCropOptions.apply {
                setCircleDimmedLayer(true)
                setShowCropFrame(false)
                setShowCropGrid(false)
                setDimmedLayerColor(0x99000000.toInt())
                setCircleStrokeColor(0x99000000.toInt())
            }
            uCrop.withAspectRatio(1f, 1f)
                .withMaxResultSize(maxSize, maxSize)
        }, resultBlock = {
            resultBlock.invoke(it)
        })
    }


    /**
     * Read-only preview from currentPosition: deletion is off and no listener, download handler or
     * paramBlock is attached, unlike preview. GAIPlayerEngine goes into the library's global
     * selector config, and only when that config is non-null.
     */
    fun startOnlinePreview(
        activity: Activity,
        currentPosition: Int,
        mediaList: ArrayList<LocalMedia>
    ) {
        val selector = PictureSelector.create(activity)
        val selectionModel = PictureSelectionPreviewModel(selector)

        // 2.Hook Style 可按需配置
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.titleBarStyle.titleBackgroundColor =
            getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
        selectorStyle.windowAnimationStyle = PictureWindowAnimationStyle(0, 0)
        selectionModel.setSelectorUIStyle(selectorStyle)

        SelectorProviders.getInstance().selectorConfig?.videoPlayerEngine = GAIPlayerEngine()


        // 3.Hook ImageEngine 可自定义加载引擎
        selectionModel.setImageEngine(GlideEngine.createGlideEngine())

        // 4.Hook 数据源(必传)
        selectionModel.startActivityPreview(currentPosition, false, mediaList)
    }
}
