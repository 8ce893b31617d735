/*
 * A rounded container that shows one picked media item while it uploads. startUpLoad switches the
 * view to a loading state and starts GAIOSSUtil.uploadFile in the fragment's lifecycleScope. On
 * success it keeps the first returned path in ossPath and loads the local file into the image. On
 * failure it shows a retry control that calls startUpLoad again with the same item. localMedia
 * records the latest item, so a result for an older item is dropped, and the delete icon forwards
 * to deleteBlock.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil
import com.allarel.dawn.aigc.picselect.databinding.GaiPsImgLoadBinding
import com.luck.picture.lib.entity.LocalMedia
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

/**
 * 上传视图
 */
class ImageAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundCornerConstraintLayout(context, attrs, defStyle) {

    //删除回调
    var deleteBlock:(()->Unit)? = null
    val binding = GaiPsImgLoadBinding.inflate(LayoutInflater.from(context),this)
    /**
     * Set on every accepted startUpLoad call; each upload coroutine compares its own item with
     * this value once the upload returns.
     */
    var localMedia: LocalMedia? = null
    var isLoading = false
    //上传后的路径
    var ossPath:String = ""
    /**
     * A null item or an empty availablePath returns before any state changes. With a null fragment
     * the view still switches to loading, but no upload starts, so isLoading stays true.
     */
    fun startUpLoad(it:LocalMedia?,fragment: BaseFragment?) {
        if (it == null||it.availablePath.isNullOrEmpty()) {
            return
        }
        localMedia = it
        isLoading =true
        // Cleared so the previous item's path cannot be read while the new upload runs.
        ossPath = ""
        binding.loading.visibility = View.VISIBLE
        binding.retry.visibility = View.GONE
        binding.img.visibility = View.GONE
        binding.psIvDelete.visibility = View.VISIBLE
        fragment?.lifecycleScope?.launch {
            val ossResult = GAIOSSUtil.uploadFile(path =  it.availablePath)
            // 上传期间已切换为其他媒体，丢弃本次结果
            if (it != localMedia) {
                return@launch
            }
            // UI updates are skipped once the fragment is no longer attached, leaving isLoading
            // true.
            if (fragment?.isAdded != true || fragment?.isDetached == true) {
                return@launch
            }
            isLoading =false
            if(ossResult.success&&ossResult.successPath.size>0){

                // Only the first returned path is kept, even when several succeed.
                ossPath = ossResult.successPath[0]
                binding.loading.visibility = View.GONE
                binding.img.visibility = View.VISIBLE
                binding.psIvDelete.visibility = View.VISIBLE
                Glide.with(context)
                    .load(it.availablePath)
                    .into(binding.img)
            }else{
                binding.retry.visibility = View.VISIBLE
                // Retry re-enters startUpLoad, which resets the state and starts a new coroutine.
                binding.retry.doubleClick{ _ ->
                    startUpLoad(it,fragment)
                }
                binding.loading.visibility = View.GONE
                binding.psIvDelete.visibility = View.VISIBLE
            }
        }
    }

    init {
        binding.psIvDelete.doubleClick {
            deleteBlock?.invoke()
        }
    }

}
