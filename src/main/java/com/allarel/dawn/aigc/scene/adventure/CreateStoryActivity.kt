/*
 * Hosts CreateStoryFragment for a story template chosen in StoryStencilActivity. onCreate copies
 * the story item, first-page roles, selected role and price response from the intent into fields.
 * loadFragment then passes those fields to the fragment, with null media, false, and true as the
 * fifth argument. The fields must be set before loadFragment runs, and it runs only when there is
 * no saved state. The extra keys match the ones StoryStencilActivity writes.
 */
package com.allarel.dawn.aigc.scene.adventure

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.PriceResponse
import com.allarel.dawn.aigc.scene.adventure.databinding.ActivityCreateStoryBinding
import com.allarel.dawn.aigc.scene.adventure.fragment.CreateStoryFragment
import com.allarel.dawn.aigc.scene.adventure.http.StoryListData

class CreateStoryActivity : BaseActivity() {
    /**
     * Assigned at the start of onCreate; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityCreateStoryBinding

    // 保存接收的数据
    private var selectBean: CreateRoleBean? = null
    /**
     * Each of these stays null when its extra is absent, and the fragment receives that null.
     */
    private var firstRoleList: List<CreateRoleBean>? = null
    private var item: StoryListData? = null
    private var priceResponse: PriceResponse? = null

    // 加载Fragment的函数
    private fun loadFragment() {
        // Uses replace, so any fragment already in fragment_container is removed. This runs only
        // on a fresh onCreate, so a restored fragment is kept rather than replaced by a new one
        // built from the intent extras.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,
                CreateStoryFragment.newInstance(
                    selectBean,
                    firstRoleList,
                    null,
                    false,
                    true,
                    priceResponse,
                item
                )
            )
            .commit()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        // Every field is read here, before the loadFragment call below, which reads them.
        item  = intent.getParcelableExtra<StoryListData?>("extra_story_item")

        // StoryStencilActivity writes this with putParcelableArrayListExtra, so it is read back as
        // a parcelable ArrayList.
        firstRoleList = intent.getParcelableArrayListExtra<CreateRoleBean>("first_page_roles")
        selectBean = intent.getParcelableExtra<CreateRoleBean?>("public_select_role")
        priceResponse = intent.getParcelableCus("price_response", PriceResponse::class.java)

        // 加载Fragment
        if (savedInstanceState == null) loadFragment()
    }
}
