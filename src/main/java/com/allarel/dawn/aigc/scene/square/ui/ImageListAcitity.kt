/*
 * Lists a role's image URLs in a grid through ImageListModel. request stores the page it asks for,
 * and the observer reads that page when the result arrives. It decides between replacing and
 * appending, and between a full-screen error and a load-more failure. A page that yields fewer
 * URLs than PAGE_SIZE ends paging.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.adapter.ImageListAdapter
import com.allarel.dawn.aigc.scene.square.databinding.ActivityImageListAcitityBinding
import com.allarel.dawn.aigc.scene.square.state.QueryDialogueListState
import com.allarel.dawn.aigc.scene.square.vm.ImageListModel

/**
 * A role's pictures, three a row, a page at a time. Extras: "npcId", and "isHome" (2 on the
 * creator's own page, 1 otherwise), sent as the request's master state.
 */
class ImageListAcitity : BaseActivity() {

    private lateinit var binding: ActivityImageListAcitityBinding
    private val adapter = ImageListAdapter(R.layout.image_item, PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT)
    private val viewModel by lazy { ViewModelProvider(this).get(ImageListModel::class.java) }
    /**
     * The page last requested. It starts at 1 and is rolled back when a load-more fails.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageListAcitityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.ivBack.doubleClick { finish() }
        binding.toolbar.toolbarTitle.text = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Photo)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Load-more asks for the page after the current one, and request moves page forward first.
        adapter.loadMoreModule.setOnLoadMoreListener { request(page + 1) }
        viewModel.liveData.observe(this) { state ->
            when (state) {
                is QueryDialogueListState.RecordSuccess -> {
                    binding.stateRoot.showContent()
                    // Items without an imageUrl are dropped. For example, 30 items with 2 null
                    // URLs give 28 < 30, so paging ends even though the page was full.
                    val urls = state.data.mapNotNull { it.imageUrl }
                    if (page == 1) adapter.setList(urls) else adapter.addData(urls)
                    if (urls.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                }
                is QueryDialogueListState.RecordFailed -> {
                    // A failed first page shows a retry that requests page 1 again. A failed later
                    // page moves page back, so the next load-more asks for the same page again.
                    if (page == 1) binding.stateRoot.showLoadFailError { request(1) } else { page--; adapter.loadMoreModule.loadMoreFail() }
                }
            }
        }
        request(1)
    }

    private fun request(page: Int) {
        // Set before the call, because the observer uses page to decide whether to replace or
        // append.
        this.page = page
        // Without extras, npcId is sent empty and isHome as 1.
        viewModel.queryImageListRequest(page, PAGE_SIZE, intent.getStringExtra("npcId") ?: "", intent.getIntExtra("isHome", 1))
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
