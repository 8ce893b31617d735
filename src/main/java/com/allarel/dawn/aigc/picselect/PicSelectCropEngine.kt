/*
 * Starts uCrop for a PictureSelector crop request, so the result comes back to the fragment under
 * requestCode.
 */
package com.allarel.dawn.aigc.picselect

import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/** Crops the picked image with uCrop; [cropBlock] sets the caller's options on the request. */
class PicSelectCropEngine(private val cropBlock: (UCrop.Options, UCrop) -> Unit) : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = UCrop.Options().apply {
            setHideBottomControls(true)
            setToolbarWidgetColor(Color.WHITE)
        }
        val uCrop = UCrop.of(srcUri, destinationUri)
        // cropBlock runs after the defaults, so it can override them, and before withOptions, so
        // its changes to options take effect.
        cropBlock(options, uCrop)
        uCrop.withOptions(options).start(fragment.requireContext(), fragment, requestCode)
    }
}
