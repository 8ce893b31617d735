/*
 * Binds image URLs from BaseQuickAdapter's data into an item layout and loads a resized copy of
 * each with Glide. Clicking an image opens a preview of the whole list, and pageId is forwarded to
 * the preview's statistics setting.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.PicPreviewBuilder
import com.luck.picture.lib.fork.setStatisticsPageIds
import com.allarel.dawn.aigc.scene.square.R

class ImageListAdapter(layoutResId: Int, val pageId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId), LoadMoreModule {
    /**
     * A reused scratch list, refilled from data on every click so the preview always gets the
     * adapter's items as they are at that moment.
     */
    private val arrayList = ArrayList<String>()
    override fun convert(baseViewHolder: BaseViewHolder, content: String) {
        // The preview list is the adapter's current data, in list order.
        Glide.with(context)
            .load(AppUtil.getResizeImageUrl(content, width = 1000, quality = 90) ?: "")
            .into(baseViewHolder.getView<ImageView>(R.id.imag_view))

        // The preview opens at this holder's position, with downloading and deleting turned off
        // and a download block that always returns false.
        baseViewHolder.getView<View>(R.id.imag_view).doubleClick {
            arrayList.clear()
            arrayList.addAll(data)
            arrayList.let {
                PicPreviewBuilder()
                    .setActivity(baseViewHolder.itemView.context as BaseActivity)
                    .setMediaList(true, it, true)
                    .setDownloadBlock {
                         false
                    }
                    .setParamBlock {
                        //开启预览统计
                        it.setStatisticsPageIds(pageId)
                    }
                    .setDownloadAble(false)
                    .setDeleteAble(false)
                    .setPosition(baseViewHolder.position)
                    .build()
            }
        }
    }

}
