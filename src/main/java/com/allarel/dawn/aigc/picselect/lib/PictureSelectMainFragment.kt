/*
 * Hosts the in-app media picker's main screen: a tab bar over a ViewPager2 with one
 * PictureSelectContentFragment page per media type that selectorConfig.chooseMode allows, and a
 * bottom bar that confirms the selection. onViewCreated binds the layout, sets a default current
 * folder and then builds the tabs, in that order. After setup, selection changes and camera
 * results from the base class go to every page in the fragments list, so that all tabs show the
 * same selection and numbering. The fragments list is shared state: initTab fills it, the pager
 * adapter serves it, and each broadcast method walks it.
 */
package com.allarel.dawn.aigc.picselect.lib

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.picselect.R
import com.allarel.dawn.aigc.picselect.databinding.GaiPsFragmentPicSelectMainLayoutBinding
import com.luck.picture.lib.basic.PictureCommonFragment
import com.allarel.dawn.aigc.picselect.lib.basic.PictureContentCommentFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.allarel.dawn.aigc.picselect.lib.widget.BottomNavBarNew
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.fork.currentSelectedMediaFolder
import com.luck.picture.lib.fork.onCancelClick

class PictureSelectMainFragment :PictureCommonFragment() {

    private lateinit var binding: GaiPsFragmentPicSelectMainLayoutBinding

    /**
     * One content page per tab, in tab order. The adapter returns these exact instances, so
     * broadcasts only reach pages that are in this list.
     */
    private val fragments = mutableListOf<PictureSelectContentFragment>()


    companion object {
        const val TAG = "PictureSelectMainFragment"
        fun newInstance():PictureSelectMainFragment{
            return PictureSelectMainFragment()
        }
    }


    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getResourceId(): Int {
        return R.layout.gai_ps_fragment_pic_select_main_layout
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectedChange(isAddRemove: Boolean, currentMedia: LocalMedia) {
        binding.bottomBar.setSelectedChange()
        // When an item was removed, the remaining selected items are renumbered 1..selectCount;
        // for example, removing the second of three leaves numbers 1 and 2. This assumes
        // selectedResult holds at least selectCount entries.
        if (!isAddRemove) {
            for (index in 0 until selectorConfig.selectCount) {
                selectorConfig.selectedResult[index].num = index + 1
            }
        }
        // Computed once and passed to every page, so all tabs make the same full-refresh decision.
        val isNotify = checkNotifyStrategy(isAddRemove)
        fragments.forEach {
            it.onSelectedChange(isAddRemove,currentMedia,isNotify)
        }
        // After a removal, the renumbered items are pushed to each page so their number badges
        // update.
        if (!isAddRemove) {
            sendChangeSubSelectPositionEvent(true)
        }


    }

    /**
     * Check whether the list needs to be refreshed
     *
     * @param isAddRemove Add or remove
     */
    private fun checkNotifyStrategy(isAddRemove: Boolean): Boolean {
        // Returns true only when max-select masking is on and the count is at a limit or has just
        // left it, so pages redraw to mask or unmask items. For example, with maxSelectNum 9,
        // adding the 9th item gives count 9 and returns true. Removing one from 9 gives count 8
        // with isAddRemove false and also returns true. A count of 5 returns false.
        if (selectorConfig.isMaxSelectEnabledMask) {
            return if (selectorConfig.isWithVideoImage) {
                // selectionMode 1 is single selection
                if (selectorConfig.selectionMode != 1) {
                    return if (selectorConfig.selectCount == selectorConfig.maxSelectNum || (!isAddRemove && selectorConfig.selectCount == selectorConfig.maxSelectNum - 1)) true else false
                }
                false
            } else {
                // When images and videos can't be mixed, the first pick (count 1 after an add) or
                // an empty selection changes which type is selectable, so every item needs
                // redrawing.
                return if (selectorConfig.selectCount == 0 || (isAddRemove && selectorConfig.selectCount == 1)) {
                    true
                } else {
                    if (PictureMimeType.isHasVideo(selectorConfig.resultFirstMimeType)) {
                        // A maxVideoSelectNum of 0 or less falls back to maxSelectNum.
                        val maxVideoNum = if (selectorConfig.maxVideoSelectNum > 0) selectorConfig.maxVideoSelectNum else selectorConfig.maxSelectNum
                        if (selectorConfig.selectCount == maxVideoNum || (!isAddRemove && selectorConfig.selectCount == maxVideoNum - 1)) true else false
                    } else {
                        selectorConfig.selectCount == selectorConfig.maxSelectNum || (!isAddRemove && selectorConfig.selectCount == selectorConfig.maxSelectNum - 1)
                    }
                }
            }
        }
        return false
    }

    private fun initFolder(){
        // Resets the current folder before the pages load, using bucketId -1 and the camera-roll
        // title.
        var folder = LocalMediaFolder()
        folder.bucketId = -1
        folder.folderName = requireContext().getString(R.string.ps_camera_roll)
        selectorConfig.currentSelectedMediaFolder = folder
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTab(){
        // Each pair holds the SelectMimeType filter for a page and its tab title.
        val tabs = mutableListOf<Pair<Int,String>>()
        val titleAll = getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_all)
        val titlePic = getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_photo)
        val titleVideo = getString(com.allarel.dawn.aigc.base.R.string.Creat_Daily_video)
        when(selectorConfig.chooseMode){
            0 -> {
                tabs.add(
                    Pair(SelectMimeType.ofAll(),titleAll)
                )
                tabs.add(
                    Pair(SelectMimeType.ofImage(),titlePic)
                )
                tabs.add(
                    Pair(SelectMimeType.ofVideo(),titleVideo)
                )
            }
            1 -> {
                tabs.add(
                    Pair(SelectMimeType.ofImage(),titlePic)
                )
            }
            else -> {
                tabs.add(
                    Pair(SelectMimeType.ofVideo(),titleVideo)
                )
            }
        }
        fragments.clear()
        // Reuses pages the child FragmentManager already holds under ViewPager2's "f"+position
        // tag, as after recreation, and creates new ones otherwise. Without reuse, the list would
        // hold instances other than those on screen, and broadcasts would miss the visible pages.
        tabs.forEachIndexed { index, it ->
            fragments.add(
                childFragmentManager.findFragmentByTag("f$index") as? PictureSelectContentFragment
                    ?: PictureSelectContentFragment.newInstance(it.first,it.second)
            )
        }
        val pagerAdapter = object :FragmentStateAdapter(this){

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

        }
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.setCurrentItem(0)
        // Swiping is off, so pages change only through tab taps.
        binding.viewpager.isUserInputEnabled = false
        TabLayoutMediator(binding.tablayout,binding.viewpager,{ tab, position ->
            tab.view.setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View): Boolean {
                    return true
                }
            })
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
            tab.text = tabs[position].second
        }).attach()
        binding.bottomBar.setBottomNavBarStyle()
        binding.bottomBar.setOnBottomNavBarListener(object :BottomNavBarNew.OnBottomNavBarListener(){
            override fun onNextStep() {
                dispatchTransformResult()
            }
        })
        if(tabs.size == 1){
            // With a single tab, the bar is hidden but still takes up its space, because INVISIBLE
            // is used rather than GONE.
            binding.tablayout.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GaiPsFragmentPicSelectMainLayoutBinding.bind(view)
        binding.ivBack.doubleClick {
            onCancelClick()
        }
        initFolder()
        initTab()
    }

    override fun sendChangeSubSelectPositionEvent(adapterChange: Boolean) {
        // Always renumbers selected items in order; pages are notified per item only when
        // adapterChange is true.
        for (index in 0 until selectorConfig.selectCount) {
            val media = selectorConfig.selectedResult[index]
            media.num = index + 1
            if (adapterChange) {
                fragments.forEach {
                    it.onLocalMediaChange(media)
                }
            }
        }
    }

    /**
     * Camera back final media file
     */
    override fun dispatchCameraMediaResult(media: LocalMedia) {
        Log.d(PictureContentCommentFragment.TAG,"dispatchCameraMediaResult,media=${media} ")
        // Every page gets the new camera item before selection is attempted.
        fragments.forEach {
            it.notifyCameraInsert(media)
        }
        // selectionMode 1 is single selection; confirmSelect returns 0 when the media was added
        if (selectorConfig.selectionMode == 1 && selectorConfig.isDirectReturnSingle) {
            selectorConfig.selectedResult.clear()
            val isAddSelectedSuccess = confirmSelect(media, false)
            if (isAddSelectedSuccess == 0) {
                dispatchTransformResult()
            }
        } else {
            // Outside direct single return, an item that was added ends the picker at once only if
            // it is a video; an added image stays selected so more can be picked.
            val isAddSelectedSuccess = confirmSelect(media, false)
            if (isAddSelectedSuccess == 0) {
                if (PictureMimeType.isHasVideo(media.mimeType)) {
                    dispatchTransformResult()
                }
            }
        }
    }

}
