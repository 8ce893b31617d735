/*
 * Shows a bottom sheet that lists the archives of an ArchivesDocItem under its dialogTitle. The
 * layout is inflated in onCreateView. Setup runs in onViewCreated only when archives is non-empty,
 * and it wires the close button, the adapter, outside-touch cancelling and bottom inset padding.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.databinding.DialogCurrentArchivesDocBinding
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.bean.ArchivesDocItem
import com.allarel.dawn.aigc.res.R

/**
 * The data comes only through this constructor parameter; a dialog built without it keeps the
 * default null and skips all setup.
 */
class CurrentArchivesDocDialog(var data: ArchivesDocItem? = null) :
    BaseBottomSheetDialog() {
    private val currentArchivesAdapter: CurrentArchivesAdapter by lazy {
        CurrentArchivesAdapter()
    }

    private fun init() {
        binding.apply {
            tvTitle.text = data?.dialogTitle ?: ""
            imgClose.doubleClick { onCloseClick(it) }
            rvArchives.adapter = currentArchivesAdapter
            if (!data?.archives.isNullOrEmpty()) {
                // The `!!` cannot throw here because the isNullOrEmpty check above has already
                // ruled out null.
                currentArchivesAdapter.setData(data?.archives!!)
            }
        }
    }

    private fun onCloseClick(view: View) {
        safeDismiss(this,true)
    }

    override fun getNavigationBarColor(): Int {
        return getColor(R.color.color_19191D)
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated and init, so every later use sees
     * it set.
     */
    private lateinit var binding: DialogCurrentArchivesDocBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCurrentArchivesDocBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or missing archive list returns before init, so the title, close button,
        // outside-touch cancelling and inset padding are never set up.
        if (data?.archives.isNullOrEmpty()) return
        init()
        dialog?.setCanceledOnTouchOutside(true)
        // Bottom padding is the system bottom inset plus 16 dp. For example, a 48 px inset at
        // density 2 gives 48 + 32 = 80 px.
        binding.root.applyWindowInsets { _, windowInsets ->
            binding.root.setPadding(
                0, 0, 0, windowInsets.bottom + 16.dp
            )
        }
    }

}
