/*
 * Hosts one publish fragment, picked from the launching intent's extras and added once into the
 * page's root view.
 */
package com.allarel.dawn.aigc.publish

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.allarel.dawn.aigc.publish.databinding.FragmentPublishBinding
import com.allarel.dawn.aigc.publish.fragment.RolePublishFragment
import com.allarel.dawn.aigc.publish.fragment.WorkPublishFragment
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.luck.picture.lib.entity.LocalMedia

/**
 * The publish page ("/gai/publish/main"): "tag_publish_page_type" "role" publishes a role's
 * dynamic with the role, role page and media the route hands on; any other type a work.
 */
class PublishActivity : BaseActivity() {
    private lateinit var binding: FragmentPublishBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPublishBinding.inflate(layoutInflater)
        // The root is given R.id.content so the transaction below can add the fragment into it.
        binding.root.id = R.id.content
        setContentView(binding.root)
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second one.
        if (savedInstanceState != null) return
        // Only the exact string "role" picks the role fragment. A missing or different type falls
        // to WorkPublishFragment.
        val fragment = if (intent.getStringExtra("tag_publish_page_type") == "role") {
            // Missing boolean extras default to false. The role, role list and media come from the
            // route's extras.
            RolePublishFragment.newInstance(
                intent.getParcelableCus("public_select_role", CreateRoleBean::class.java),
                intent.getParcelableListCus("first_page_roles", CreateRoleBean::class.java),
                intent.getParcelableListCus("public_select_medias", LocalMedia::class.java),
                intent.getBooleanExtra("first_page_role_is_end", false),
                intent.getBooleanExtra("public_from_ai", false)
            )
        } else {
            WorkPublishFragment.newInstance()
        }
        supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
    }
}
