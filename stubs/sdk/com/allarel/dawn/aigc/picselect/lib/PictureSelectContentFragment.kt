// Stands in for the PictureSelector fork's content page of the picker: the device's media of one
// type (all, images or videos) from the media store in a grid; a tap selects or unselects one.
package com.allarel.dawn.aigc.picselect.lib

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.picselect.R
import com.allarel.dawn.aigc.picselect.databinding.GaiPsFragmentPicSelectContentBinding
import com.allarel.dawn.aigc.picselect.lib.basic.PictureContentCommentFragment
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.loader.LocalMediaLoader

class PictureSelectContentFragment : PictureContentCommentFragment() {

    companion object {
        fun newInstance(mimeType: Int, title: String) = PictureSelectContentFragment().apply {
            arguments = Bundle().apply {
                putInt("mimeType", mimeType)
                putString("title", title)
            }
        }
    }

    private var binding: GaiPsFragmentPicSelectContentBinding? = null
    private var adapter: PictureImageGridAdapter? = null
    private val mimeType get() = arguments?.getInt("mimeType") ?: SelectMimeType.ofAll()

    override fun getFragmentTag(): String = TAG + (arguments?.getString("title") ?: "")

    override fun getResourceId(): Int = R.layout.gai_ps_fragment_pic_select_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GaiPsFragmentPicSelectContentBinding.bind(view).also { binding = it }
        val adapter = PictureImageGridAdapter(requireContext(), selectorConfig).also { adapter = it }
        adapter.isDisplayCamera = false
        adapter.setOnItemClickListener(object : PictureImageGridAdapter.OnItemClickListener {
            override fun openCameraClick() = openSelectedCamera()
            override fun onItemClick(selectedView: View, position: Int, media: LocalMedia) {
                // As the served grid: a single pick that returns at once hands the media on.
                if (selectorConfig.selectionMode == 1 && selectorConfig.isDirectReturnSingle) {
                    selectorConfig.selectedResult.clear()
                    if (confirmSelect(media, false) == 0) dispatchTransformResult()
                } else onSelected(selectedView, position, media)
            }
            override fun onItemLongClick(itemView: View, position: Int) {}
            override fun onSelected(selectedView: View, position: Int, media: LocalMedia): Int {
                val result = confirmSelect(media, selectorConfig.selectedResult.contains(media))
                adapter.notifyItemPositionChanged(position)
                return result
            }
        })
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), if (selectorConfig.imageSpanCount > 0) selectorConfig.imageSpanCount else 4)
        binding.recycler.adapter = adapter
        loadMedia()
    }

    private fun loadMedia() {
        LocalMediaLoader(requireContext(), selectorConfig).loadAllAlbum { folders ->
            val all = folders.firstOrNull()?.data ?: arrayListOf()
            val shown = all.filter {
                when (mimeType) {
                    SelectMimeType.ofImage() -> PictureMimeType.isHasImage(it.mimeType)
                    SelectMimeType.ofVideo() -> PictureMimeType.isHasVideo(it.mimeType)
                    else -> true
                }
            }
            adapter?.setDataAndDataSetChanged(ArrayList(shown))
        }
    }

    /** The selection changed on another page or here: redraws the changed media, or all with [isNotify]. */
    @SuppressLint("NotifyDataSetChanged")
    fun onSelectedChange(isAddRemove: Boolean, currentMedia: LocalMedia, isNotify: Boolean) {
        val adapter = adapter ?: return
        if (isNotify) adapter.notifyDataSetChanged() else onLocalMediaChange(currentMedia)
    }

    fun onLocalMediaChange(media: LocalMedia) {
        val adapter = adapter ?: return
        val index = adapter.data.indexOf(media)
        if (index >= 0) adapter.notifyItemPositionChanged(index)
    }

    /** A media just taken with the camera goes first in the grid. */
    fun notifyCameraInsert(media: LocalMedia) {
        val adapter = adapter ?: return
        adapter.data.add(0, media)
        adapter.notifyItemInserted(0)
    }
}
