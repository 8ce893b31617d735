/*
 * Lets the user pick one image on the adventure screen, shows it in place of the add button, and
 * opens a preview of it. A double-click on the add view opens a picker for a single image with no
 * camera entry. The picker result goes through the companion's onImagesSelected to doMediaSelect,
 * which stores the media, reports it through mediaBlock and loads its path with Glide. The delete
 * view reports null through mediaBlock and brings back the add and tip views. The preview's delete
 * action reuses that same handler.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment.module

import android.view.View
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.isSingleSelectPreview
import com.luck.picture.lib.fork.setStatisticsPageIds
import com.allarel.dawn.aigc.scene.adventure.databinding.FragmentAdventureMainBinding

/**
 * 图片管理模块，负责添加、删除、预览图片
 */
class ImageModule(
    private val fragment: BaseFragment,
    private val binding: FragmentAdventureMainBinding,
    private val mediaBlock: (LocalMedia?) -> Unit
) {

    /**
     * Last image passed to doMediaSelect; startPreview does nothing while it is null.
     */
    var media: LocalMedia? = null

    init {
        binding.addPic.doubleClick {
            fragment.activity?.run {
                PicSelectBuilder()
                    .setChooseMode(SelectMimeType.ofImage())
                    .setCompressAble(true)
                    .setParamBlock(::configureSingleSelect)
                    .setActivity(this)
                    .setResultBlock { onImagesSelected(this@ImageModule, it) }
                    .build()
            }
        }

        // Brings back the empty-state views and reports null to the owner.
        binding.psIvDelete.doubleClick {
            mediaBlock(null)
            binding.addPic.visibility = View.VISIBLE
            binding.picTipView.visibility = View.VISIBLE
            binding.picSelected.visibility = View.GONE
        }

        binding.img.doubleClick {
            startPreview()
        }
    }

    private fun doMediaSelect(selected: LocalMedia) {
        // Without an attached activity the pick is dropped: media, mediaBlock and the views all
        // stay unchanged.
        val activity = fragment.activity ?: return
        mediaBlock(selected)
        media = selected
        binding.addPic.visibility = View.GONE
        binding.picTipView.visibility = View.GONE
        binding.picSelected.visibility = View.VISIBLE
        // Clears the old bitmap so a previous picture does not stay on screen while Glide loads
        // the new path.
        binding.img.setImageBitmap(null)
        val load = Glide.with(activity).load(selected.availablePath)
        load.into(binding.img)
    }

    private fun startPreview() {
        media ?: return
        val activity = fragment.activity ?: return
        PicPreviewBuilder()
            .setActivity(activity)
            .setMediaList(mutableListOf(this@ImageModule.media!!))
            .setDeleteBlock {
                // Deleting inside the preview runs the delete view's click handler, so both paths
                // give the same result.
                binding.psIvDelete.callOnClick()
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

    companion object {
        fun onImagesSelected(
            module: ImageModule,
            result: ArrayList<LocalMedia>,
        ) {
            // An empty result changes nothing; with several items only index 0 is used, though
            // configureSingleSelect caps the count at one.
            if (result.isNotEmpty()) {
                module.doMediaSelect(result[0])
            }
        }

        fun configureSingleSelect(model: PictureSelectionModel) {
            // Limits the picker to one item, returns as soon as it is picked and hides the camera
            // entry.
            model.setSelectionMode(1)
                .isDirectReturnSingle(true)
                .isSingleSelectPreview(true)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
        }
    }
}
