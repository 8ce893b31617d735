/*
 * Collects the settings for a media preview screen through chained setters, each of which stores
 * one value and returns the same builder. build() then hands the whole builder to
 * PicSelectUtils.preview, which reads the internal fields. The internal constructor keeps creation
 * inside this module. Media arrives either as ready LocalMedia items or as URL strings wrapped
 * into LocalMedia, and both overloads append to one shared previewList.
 */
package com.allarel.dawn.aigc.picselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.luck.picture.lib.basic.PictureSelectionPreviewModel
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnMediaDownLoadCallback

//预览参数构建
class PicPreviewBuilder internal constructor(){
    /**
     * Only ever appended to, so calling setMediaList twice joins both lists, and duplicates are
     * kept.
     */
    internal var previewList:ArrayList<LocalMedia> = ArrayList()
    internal var downLoadListener: OnMediaDownLoadCallback? = null
    /**
     * Defaults to a no-op, so nothing happens on delete unless a block is set.
     */
    internal var deleteBlock:(Int)->Unit= {}
    internal var activity: FragmentActivity? = null
    internal var fragment: Fragment? = null
    internal var selector: PictureSelectionPreviewModel? = null
    internal var position=0
    internal var dowanAble=false
    internal var deleteAble=false
    internal var isNetPlay=false
    /**
     * The default answers false for every item.
     */
    internal var downloadBlock:(LocalMedia)->Boolean={it->
        false
    }
    internal var paramBlock:((PictureSelectionPreviewModel)->Unit)?=null
    internal var reportBlock:((String, Int) -> Unit)?=null

    /**
     * Calling this with no argument puts back the always-false default.
     */
    fun setDownloadBlock(downloadBlock: (LocalMedia) -> Boolean = {false}): PicPreviewBuilder {
        this.downloadBlock = downloadBlock
        return this
    }

    fun setMediaList(list: List<LocalMedia>): PicPreviewBuilder {
        previewList.addAll(list)
        return this
    }
    //网络图片预览
    fun setMediaList(image: Boolean,list: List<String>,isNetPlay:Boolean=true): PicPreviewBuilder {
        list.forEach {url->
            previewList.add(LocalMedia().apply {
                this.path=url
                this.mimeType=if(image) "image/*" else "video/*"
            })
        }
        // Set even when the list is empty, and it replaces any earlier setNetPlay value.
        this.isNetPlay=isNetPlay
        return this
    }

    fun setReportBlock(reportBlock: ((message:String,counts:Int)->Unit)?=null): PicPreviewBuilder {
        this.reportBlock=reportBlock
        return this
    }



    fun build(){
        PicSelectUtils.preview(this)
    }
    fun setActivity(activity: FragmentActivity): PicPreviewBuilder {
        this.activity = activity
        return this
    }

    fun setDeleteAble(able:Boolean): PicPreviewBuilder {
        this.deleteAble=able
        return this
    }

    fun setDeleteBlock(deleteBlock:(Int)->Unit): PicPreviewBuilder {
        this.deleteBlock=deleteBlock
        return this
    }

    fun setDownloadAble(download:Boolean): PicPreviewBuilder {
        this.dowanAble=download
        return this
    }

    fun setFragment(fragment: Fragment): PicPreviewBuilder {
        this.fragment = fragment
        return this
    }

    fun setMediaDownLoadCallback(downLoadListener: OnMediaDownLoadCallback): PicPreviewBuilder {
        this.downLoadListener = downLoadListener
        return this
    }

    fun setNetPlay(isNetPlay: Boolean): PicPreviewBuilder {
        this.isNetPlay=isNetPlay
        return this
    }
    fun setParamBlock(paramBlock: (PictureSelectionPreviewModel) -> Unit): PicPreviewBuilder {
        this.paramBlock=paramBlock
        return this
    }

    /**
     * Stored as given, with no check against the size of previewList.
     */
    fun setPosition(position: Int): PicPreviewBuilder {
        this.position = position
        return this

    }

    fun setSelector(selector: PictureSelectionPreviewModel): PicPreviewBuilder {
        this.selector = selector
        return this
    }
}
