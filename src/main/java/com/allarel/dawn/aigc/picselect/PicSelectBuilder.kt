/*
 * Collects the options for a media picker through chained setters and passes the builder to
 * PicSelectUtils.select when build() runs. Unless changed, the picker offers all media types,
 * checks permissions, skips cropping and compresses images using the two size defaults below.
 * Results come back through resultBlock, or through resultBlockWait, which also receives an
 * IPicViewInterface. selectSingle is a shortcut: it overwrites paramBlock with a single-item setup
 * and launches at once. Any paramBlock set earlier is therefore lost, and setters called after it
 * do not affect that launch.
 */
package com.allarel.dawn.aigc.picselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.allarel.dawn.aigc.base.BaseFragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.yalantis.ucrop.UCrop

class PicSelectBuilder internal constructor() {
    internal var fragment: Fragment? = null
    internal var activity: FragmentActivity? = null
    internal var selector: PictureSelectionModel? = null
    /**
     * Both mode fields start at SelectMimeType.ofAll(), so a caller that sets neither gets every
     * media type.
     */
    internal var chooseMode: Int = SelectMimeType.ofAll()
    internal var alreadyChoosedMode: Int = SelectMimeType.ofAll()
    internal var checkPermission: Boolean = true
    internal var cropAble: Boolean = false
    /**
     * The default no-op drops the picked list when no block is set.
     */
    internal var resultBlock: (ArrayList<LocalMedia>) -> Unit = { }
    /**
     * Receives the UCrop options and request; the default leaves both unchanged.
     */
    internal var cropBlock: (UCrop.Options, UCrop) -> Unit = { _, _ -> }
    internal var paramBlock: ((PictureSelectionModel) -> Unit)? = null
    internal var compressAble: Boolean = true
    /**
     * The two size limits are plain numbers that are passed on as set, with no checks here.
     */
    internal var maxCompressImageSize: Int = 4000
    internal var skipCompressSize: Int = 1000
    //返回结果时，是否暂停当前界面
    internal var resultBlockWait: ((pauseInterface: IPicViewInterface, ArrayList<LocalMedia>) -> Unit)? = null
    /**
     * Null by default; when set, it receives a BaseFragment and returns a Boolean.
     */
    internal var resultLoadingBlock: ((view: BaseFragment) -> Boolean)? = null

    fun selectSingle(cameraAble: Boolean = false) {
        // Replaces any paramBlock given through setParamBlock. The picker is set to return a
        // single pick directly, show the camera only when cameraAble is true, and exclude GIF and
        // WebP.
        paramBlock = {
            it.setSelectionMode(1)
                .isDisplayCamera(cameraAble)
                .isDirectReturnSingle(true)
                .isGif(false)
                .isWebp(false)
        }
        // Launches right away, so this call takes the place of calling build() separately.
        build()
    }

    fun build() {
        PicSelectUtils.select(this)
    }

    fun setActivity(activity: FragmentActivity): PicSelectBuilder {
        this.activity = activity
        return this
    }

    fun setAlreadyChoosedMode(choosedMode: Int): PicSelectBuilder {
        this.alreadyChoosedMode = choosedMode
        return this
    }

    fun setCheckPermission(checkPermission: Boolean): PicSelectBuilder {
        this.checkPermission = checkPermission
        return this
    }

    fun setChooseMode(chooseMode: Int): PicSelectBuilder {
        this.chooseMode = chooseMode
        return this
    }

    fun setCompressAble(able: Boolean): PicSelectBuilder {
        this.compressAble = able
        return this
    }

    fun setCropAble(able: Boolean): PicSelectBuilder {
        this.cropAble = able
        return this
    }

    fun setCropBlock(cropBlock: (UCrop.Options, UCrop) -> Unit): PicSelectBuilder {
        this.cropBlock = cropBlock
        return this
    }

    fun setFragment(fragment: Fragment): PicSelectBuilder {
        this.fragment = fragment
        return this
    }

    fun setMaxCompressImageSize(maxCompressImageSize: Int): PicSelectBuilder {
        this.maxCompressImageSize = maxCompressImageSize
        return this
    }

    /**
     * Stored as is; it is cleared only when selectSingle replaces it.
     */
    fun setParamBlock(paramBlock: (PictureSelectionModel) -> Unit): PicSelectBuilder {
        this.paramBlock = paramBlock
        return this
    }

    fun setResultBlock(resultBlock: (ArrayList<LocalMedia>) -> Unit): PicSelectBuilder {
        this.resultBlock = resultBlock
        return this
    }
    /**
     * Its parameter is named resultBlock, but it fills resultBlockWait and leaves resultBlock
     * untouched.
     */
    fun setResultBlockWait(resultBlock: (pauseInterface: IPicViewInterface, ArrayList<LocalMedia>) -> Unit): PicSelectBuilder {
        this.resultBlockWait = resultBlock
        return this
    }
    fun setResultLoadingBlock(resultBlock:(view: BaseFragment) -> Boolean): PicSelectBuilder {
        this.resultLoadingBlock = resultBlock
        return this
    }

    fun setSelector(selector: PictureSelectionModel): PicSelectBuilder {
        this.selector = selector
        return this
    }

    fun setSkipCompressSize(skipCompressSize: Int): PicSelectBuilder {
        this.skipCompressSize = skipCompressSize
        return this
    }
}
