/*
 * Opens the system photo picker instead of the in-app grid and turns its result into selected
 * LocalMedia. onViewCreated either opens the picker right away or, when chooseMode is 0, first
 * asks for image or video in a dialog. openSystemContracts builds a picker intent and launches it
 * through the StartActivityForResult launcher registered at construction. handleActivityOnResult
 * parses the returned URIs, selects each one, then either injects the preview fragment or
 * dispatches the result. A cancel, an empty result or an exception closes this fragment through
 * onKeyBackFragmentFinish.
 */
package com.allarel.dawn.aigc.picselect.lib

import android.app.Activity.RESULT_CANCELED
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.allarel.dawn.aigc.base.dialog.CommonChooseDialog
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.picselect.R
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnResultCallbackWaitListener
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.fork.onResultLoadingListener
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Gets the default open system album function
 *
 */
class PictureSelectorSystemFragment : PictureCommonFragment() {

    companion object{
        //类的标志符，，返回值也是类的名称
        @JvmField
        val TAG: String = PictureSelectorSystemFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): PictureSelectorSystemFragment {
            return PictureSelectorSystemFragment()
        }
    }

    /**
     * 根据传入的图片类型设置 Intent MimeType
     *
     * @return
     */
    private fun getInput(): String {
        // Maps chooseMode to a wildcard MIME type; any mode other than video or audio falls back
        // to images.
        return if (selectorConfig.chooseMode == SelectMimeType.ofVideo()) {
            "video/*"
        } else if (selectorConfig.chooseMode == SelectMimeType.ofAudio()) {
            "audio/*"
        } else {
            "image/*"
        }
    }



    /**
     * Opens the system picker for images, videos or both
     */
    private fun openSystemContracts() {
        Log.d("PictureSelector","launch openSystemContracts,selectorConfig.chooseMode=${selectorConfig.chooseMode}")
        // chooseMode 1 is images, 2 is videos
        val mediaType = when (selectorConfig.chooseMode) {
            1 -> { PickVisualMedia.ImageOnly }
            2 -> { PickVisualMedia.VideoOnly }
            else -> { PickVisualMedia.ImageAndVideo }
        }
        val input = PickVisualMediaRequest.Builder()
            .setMediaType(mediaType)
            .build()
        // PickMultipleVisualMedia requires a limit above 1, so a limit of 1 or less uses the
        // single-item picker.
        val intent = if (selectorConfig.maxSelectNum <= 1) {
            PickVisualMedia().createIntent(requireActivity(), input)
        } else {
            PickMultipleVisualMedia(selectorConfig.maxSelectNum).createIntent(
                requireActivity(),
                input
            )
        }

        // The intent goes through a generic StartActivityForResult launcher. The raw
        // ActivityResult therefore comes back to handleActivityOnResult and is parsed by
        // parseResult, not by the picker contract. If the launch fails, the fragment closes.
        try {
            activityResultLauncher?.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.I(TAG,true,"launch openSystemContracts error:${e.message}")
            onKeyBackFragmentFinish()
        }
    }

    // The fork's base class made this launcher when registerActivityResult() answered true.
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityOnResult(it) }

    fun registerActivityResult(): Boolean {
        return true
    }


    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getResourceId(): Int {
        return R.layout.gai_ps_empty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectorConfig.isPreviewZoomEffect = false
        // chooseMode 0 lets the user pick between images and videos first
        if (selectorConfig.chooseMode == 0){
            // The first callback closes the fragment. The second receives the chosen index in the
            // order photo, video.
            CommonChooseDialog(arrayOf(getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_photo),getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_video)),{
                onKeyBackFragmentFinish()
            },{
                if(it == 0){
                    selectorConfig.chooseMode = 1
                }else{
                    // A video choice also caps the count at 1, so openSystemContracts takes the
                    // single-item picker.
                    selectorConfig.chooseMode = 2
                    selectorConfig.maxSelectNum = 1
                }
                Log.d("PictureSelector","launch openSystemContracts,it=${it}.chooseMode=${selectorConfig.chooseMode}")
                openSystemContracts()
            },).showSafe(this,"PictureSelector")
        }else{
            openSystemContracts()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun handleActivityOnResult(activityResult: ActivityResult) {
        if (activityResult.resultCode ==  RESULT_CANCELED) {
            Log.d("PictureSelector","launch handleActivityOnResult,RESULT_CANCELED")
            onKeyBackFragmentFinish()
            return
        }
        // Cancel is handled above, so any other result code reaches parsing.
        val result = parseResult(activityResult.resultCode,activityResult.data)
        Log.d("PictureSelector","launch handleActivityOnResult,result=${result}")
        if (result == null || result.size == 0) {
            onKeyBackFragmentFinish()
            return
        }
        try {
            val selectData = ArrayList<LocalMedia>()
            for (i in result.indices) {
                // Each URI string is built into a LocalMedia. On older Android versions the path
                // is replaced by realPath.
                val media = buildLocalMedia("${result[i]}")
                if (SdkVersionUtils.isQ()) {
                    media.path = media.path
                } else {
                    media.path = media.realPath
                }

                // confirmSelect adds to selectedResult and its return value is ignored. So
                // selectData gets every parsed item, while selectCount counts only the items that
                // were accepted.
                confirmSelect(media, false)
                selectData.add(media)
            }
            // A loading listener, or a call listener that is an OnResultCallbackWaitListener,
            // sends all picked items to the preview fragment together with the current chooseMode.
            if (selectorConfig.onResultLoadingListener != null
                || (selectorConfig.onResultCallListener != null) && selectorConfig.onResultCallListener is OnResultCallbackWaitListener
            ) {
                val fragment = PictureSelectorPreviewFragment.newInstance()
                fragment.setInternalPreviewDataFormSystem(selectorConfig.chooseMode,selectData)
                FragmentInjectManager.injectFragment(activity, PictureSelectorPreviewFragment.TAG, fragment)
            } else {
                // Otherwise the picker ends with the selection if at least one item was accepted,
                // and closes with nothing if none was.
                if (selectorConfig.selectCount > 0) {
                    dispatchTransformResult()
                } else {
                    onKeyBackFragmentFinish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onKeyBackFragmentFinish()
        }
    }

    //解析方法
    fun parseResult(resultCode: Int, data: Intent?): List<Uri>? {
        // Multiple picks come back in ClipData; a single pick may come back only in data. For
        // example, three chosen photos give a ClipData with three items and a list of three URIs,
        // and items without a URI are skipped. A null or empty return makes the caller close the
        // fragment.
        if (data == null) {
            return null
        }
        val clipData: ClipData? = data.clipData
        val datadata = data.data
        Log.d("PictureSelector","launch parseResult,clipData=${clipData},datadata=${datadata}")
        return if (clipData == null) {
            //clipData为空，使用data.getData()
            if (data.data == null) {
                null
            } else arrayOf(data.data!!).toList()
        } else {
            //clipData不为空，使用ClipData
            val itemList = mutableListOf<Uri>()
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i)
                item.uri?.let { itemList.add(it) }
            }

            itemList.toList()
        }
    }
}
