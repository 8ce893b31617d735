/*
 * Shows the story-creation fragment on a dark, inset-padded container. onCreate reads the price
 * response, selected role, first-page roles, selected media and an end flag from the intent. It
 * passes them to CreateStoryFragment.newInstance with false as the fifth argument and no story
 * item. The fragment is injected into fl_container under the tag "CreateStoryFragment".
 */
package com.allarel.dawn.aigc.scene.adventure

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.PriceResponse
import com.allarel.dawn.aigc.scene.adventure.fragment.CreateStoryFragment

class AdventureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.allarel.dawn.aigc.base.R.layout.activity_common_root_nonfit)
        val priceResponse = intent.getParcelableCus("price_response", PriceResponse::class.java)
        val publicSelectRole = intent.getParcelableCus("public_select_role", CreateRoleBean::class.java)
        val firstRoles = intent.getParcelableListCus("first_page_roles", CreateRoleBean::class.java)
        val publicSelectMedias = intent.getParcelableListCus("public_select_medias", LocalMedia::class.java)
        // A missing extra reads as false.
        val firstPageRoleIdEnd = intent?.getBooleanExtra("first_page_role_is_end", false) ?: false
        // The fragment is built on every onCreate, including recreation, even though it is only
        // injected on a fresh start.
        val fragment = CreateStoryFragment.newInstance(publicSelectRole,firstRoles,publicSelectMedias,firstPageRoleIdEnd,false,priceResponse)
        // On recreation the restored fragment (and its back stack entry) is kept.
        if (savedInstanceState == null) FragmentUtils.injectFragment(this, com.allarel.dawn.aigc.base.R.id.fl_container, "CreateStoryFragment", fragment)
        // Insets and background are applied on every onCreate; the ?. calls skip both if the
        // layout has no fl_container.
        val fl_container = findViewById<View>(com.allarel.dawn.aigc.base.R.id.fl_container)
        fl_container?.applyWindowInsets()
        fl_container?.setBackgroundColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
    }
}
