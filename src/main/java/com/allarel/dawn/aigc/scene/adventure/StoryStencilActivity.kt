/*
 * Shows a paged list of story templates and opens CreateStoryActivity with the one the user picks.
 * onCreate reads the role list, selected role and price response from the intent, then initView
 * wires a RecycleListHelper to the adapter, refresh layout and state layout. Each load the helper
 * asks for calls viewModel.queryListRequest, and the view model's liveData states are fed back
 * into the helper. Tapping an item logs a click event, forwards the template plus any non-null
 * shared extras, and closes this screen.
 */
package com.allarel.dawn.aigc.scene.adventure

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.recyclerview.RecycleListHelper
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.PriceResponse
import com.allarel.dawn.aigc.scene.adventure.adapter.StoryStencilAdapter
import com.allarel.dawn.aigc.scene.adventure.databinding.ActivityStoryStencilBinding
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData
import com.allarel.dawn.aigc.scene.adventure.http.StoryStencilListModel

class StoryStencilActivity : BaseActivity() {

    private lateinit var binding: ActivityStoryStencilBinding

    // 共享数据
    private var selectBean: CreateRoleBean? = null
    /**
     * These are not used here except to be passed on to CreateStoryActivity.
     */
    private var firstRoleList: List<CreateRoleBean>? = null
    private var priceResponse: PriceResponse? = null

    private lateinit var storyAdapter: StoryStencilAdapter
    private lateinit var listHelper: RecycleListHelper<StoryListData>
    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes along with its
     * liveData.
     */
    private val viewModel: StoryStencilListModel by viewModels()

   private fun initView(){
        binding.ivBack.setOnClickListener {
            finish()
        }
       storyAdapter = StoryStencilAdapter()
       // The trailing lambda ignores its three arguments and calls queryListRequest with none of
       // them.
       listHelper = RecycleListHelper(
           binding.stateLayout,
           null,
           binding.smartRefreshLayout,
           true,
           2,
           binding.recyclerView,
           storyAdapter,
           20,
       ) { _, _, _ ->
            viewModel.queryListRequest()
       }
       // The helper's own first-page loading is turned off; showLoading is called directly after
       // the first request instead.
       listHelper.showFirstPageLoading = false
       listHelper.emptyBlock = {
           // No custom empty view
       }
       binding.recyclerView.itemAnimator = null
       
       // Enable long click with motion effect for all items
       storyAdapter.isLongClickWithMotion = true
       
       // Set item click listener
       storyAdapter.setOnItemClickListener(object : StoryStencilAdapter.OnItemClickListener {
           override fun onItemClick(data: StoryListData) {
               StatisticsUtil.clickEvent(getStatisticPageId(), "使用模版")
               // Navigate to CreateStoryActivity with selected story data
               val intent = Intent(this@StoryStencilActivity, CreateStoryActivity::class.java).apply {
                   putExtra("extra_story_item", data)
                   // Each shared extra is added only when non-null, so CreateStoryActivity reads
                   // null for a missing one.
                   priceResponse?.let { putExtra("price_response", it) }
                   selectBean?.let { putExtra("public_select_role", it) }
                   // Copied into an ArrayList because putParcelableArrayListExtra needs one.
                   firstRoleList?.let { putParcelableArrayListExtra("first_page_roles", ArrayList(it)) }
               }
               startActivity(intent)
               // Finishing here means going back from CreateStoryActivity skips the template list.
               finish()
           }
       })
       
       // Observed with this activity as lifecycle owner, so states arrive only while it is started
       // and each is handed to listHelper.
       viewModel.liveData.observe(this) { uiState ->
           listHelper.onUiState(uiState)
       }
       // Initial data request
       listHelper.requestData()
       binding.stateLayout.showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoryStencilBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        // 接收共享数据
        firstRoleList = intent.getParcelableArrayListExtra<CreateRoleBean>("first_page_roles")
        selectBean = intent.getParcelableExtra<CreateRoleBean?>("public_select_role")
        priceResponse = intent.getParcelableCus("price_response", PriceResponse::class.java)

        initView()
    }
    
    /**
     * This page id tags the click event sent from onItemClick.
     */
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_PUBLISH_STORY_STENCI_FRAGMENT
    }

}
