/*
 * Runs the same pick, show and preview flow as ImageModule, but against any ImageBindingInterface
 * and with an upload before a pick is accepted. A pick from the add view goes through
 * onImagesSelected to doMediaUpload. doMediaUpload shows a loading tip and uploads the file in the
 * fragment's lifecycleScope. Only on success does it store media, call mediaBlock and show the
 * image with Glide. Delete calls mediaBlock(null) and clears media and views, reset does the same
 * without calling mediaBlock, and doShowMedia changes only the views. The two nested adapters map
 * two generated bindings onto the interface.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment.module

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.isSingleSelectPreview
import com.luck.picture.lib.fork.setStatisticsPageIds
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout
import com.allarel.dawn.aigc.scene.adventure.databinding.CreateStoryContentBinding
import com.allarel.dawn.aigc.scene.adventure.databinding.ItemCreateStoryPicViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片管理模块，负责添加、删除、预览图片
 */
class NewImageModule(
    internal val fragment: BaseFragment,
    internal val imageBinding: ImageBindingInterface,
    internal val mediaBlock: (LocalMedia?) -> Unit
) {

    /**
     * Never read by this class; callers may set it to whatever they need.
     */
    var tag: Any? = null
    /**
     * Set only after a successful upload and cleared by delete or reset; doShowMedia leaves it
     * unchanged, so an image shown that way can be previewed only if media was already set.
     */
    internal var media: LocalMedia? = null

    init {
        imageBinding.addPicView.doubleClick {
            fragment.activity?.run {
                PicSelectBuilder().setChooseMode(SelectMimeType.ofImage())
                    .setCompressAble(true)
                    .setParamBlock(::configureSingleSelect)
                    .setActivity(this)
                    .setResultBlock { NewImageModule.Companion.onImagesSelected(this@NewImageModule, it) }
                    .build()
            }
        }

        // Reports the removal first, then resets media and the views.
        imageBinding.deleteView.doubleClick {
            mediaBlock(null)
            clearSelectedImage()
        }

        imageBinding.imageView.doubleClick {
            startPreview()
        }
    }

    /**
     * Leaves the old bitmap in imageView; only reset clears it.
     */
    private fun clearSelectedImage() {
        media = null
        imageBinding.addPicView.visibility = View.VISIBLE
        imageBinding.selectedPicContainer.visibility = View.GONE
    }

    private fun doMediaUpload(selected: LocalMedia?) {
        // Nothing starts and nothing changes when the pick is null or the fragment is not both
        // added and visible.
        if (selected == null || !fragment.isAdded || !fragment.isVisible) return

        fragment.showBlackTipLoading()
        fragment.lifecycleScope.launch {
            // Suspends until the upload finishes and returns one success flag for the whole list,
            // which here has one item.
            val success = PicUploadUtils.uploadImages(listOf(selected))
            // Checked again because the fragment can be detached or hidden during the upload; in
            // that case the tip is closed and the result is thrown away.
            if (!fragment.isAdded || !fragment.isVisible) {
                fragment.closeLoading()
                return@launch
            }

            withContext(Dispatchers.Main) {
                // On failure the previous selection and views stay as they were, and a load-failed
                // toast is shown.
                if (!success) {
                    fragment.closeLoading()
                    showToast(getString(R.string.m_lab_imgloadfailed))
                    return@withContext
                }

                media = selected
                mediaBlock(selected)
                imageBinding.addPicView.visibility = View.GONE
                imageBinding.selectedPicContainer.visibility = View.VISIBLE
                (imageBinding.imageView as? ImageView)?.let { imageView ->
                    Glide.with(fragment.context ?: return@withContext)
                        .load(selected.availablePath)
                        .into(imageView)
                }
                fragment.closeLoading()
            }
        }
    }

    private fun startPreview() {
        val activity = fragment.activity ?: return
        // Nothing to preview until an upload has succeeded.
        media ?: return
        PicPreviewBuilder()
            .setActivity(activity)
            .setMediaList(mutableListOf(this@NewImageModule.media!!))
            .setDeleteBlock {
                // Routes through the delete view's handler, so mediaBlock(null) and
                // clearSelectedImage both run.
                imageBinding.deleteView.callOnClick()
            }
            .setParamBlock { config ->
                config.setStatisticsPageIds(PageIds.PAGE_ID_PUBLISH_STORY_FRAGMENT)
            }
            .setDownloadBlock {
                false
            }
            .setDeleteAble(true)
            .setPosition(0)
            .build()
    }

    /**
     * Shows an image without uploading it and without setting media or calling mediaBlock; when
     * the fragment has no context, only the visibilities change.
     */
    fun doShowMedia(selectedMedia: LocalMedia) {
        imageBinding.addPicView.visibility = View.GONE
        imageBinding.selectedPicContainer.visibility = View.VISIBLE
        (imageBinding.imageView as? ImageView)?.let { imageView ->
            Glide.with(fragment.context ?: return@let)
                .load(selectedMedia.availablePath)
                .into(imageView)
        }
    }

    /**
     * Returns to the empty state without calling mediaBlock, unlike the delete view, and also
     * drops the shown bitmap.
     */
    fun reset() {
        media = null

        imageBinding.addPicView.visibility = View.VISIBLE
        imageBinding.selectedPicContainer.visibility = View.GONE
        (imageBinding.imageView as? ImageView)?.setImageBitmap(null)
    }

    companion object {
        fun onImagesSelected(
            module: NewImageModule,
            result: ArrayList<LocalMedia>,
        ) {
            // Only the first item is uploaded; an empty list does nothing.
            if (result.isNotEmpty()) {
                module.doMediaUpload(result[0])
            }
        }

        fun configureSingleSelect(model: PictureSelectionModel) {
            model.setSelectionMode(1)
                .isDirectReturnSingle(true)
                .isSingleSelectPreview(true)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
        }
    }

    /**
     * Maps the content layout's binding onto ImageBindingInterface; the property types narrow View
     * to the concrete widgets.
     */
    class ContentImageBindingAdapter (val binding: CreateStoryContentBinding):
        ImageBindingInterface {
        override val addPicView: ImageView = binding.addPic
        override val selectedPicContainer: RoundCornerConstraintLayout = binding.picSelected
        override val imageView: ImageView = binding.img
        override val deleteView: ImageView = binding.psIvDelete
    }

    /**
     * Same mapping for the ItemCreateStoryPicViewBinding layout.
     */
    class ChapterImageBindingAdapter(val binding: ItemCreateStoryPicViewBinding):ImageBindingInterface{
        override val addPicView: ImageView = binding.addPic
        override val selectedPicContainer: RoundCornerConstraintLayout = binding.picSelected
        override val imageView: ImageView = binding.img
        override val deleteView: ImageView = binding.psIvDelete
    }
}
