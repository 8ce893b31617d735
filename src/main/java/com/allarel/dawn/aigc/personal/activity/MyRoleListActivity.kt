/*
 * Shows the current user's role list: onCreate inflates the layout, applies window insets and
 * clears fragments, then initView wires the back and create-role buttons and adds a
 * MyAllRoleFragment into flRole. The fragment gets the logged-in user's info plus flags marking it
 * as the home view for role content. Role creation goes to the first IAIService found by
 * ServiceLoader.
 */
package com.allarel.dawn.aigc.personal.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ActivityMyRoleListBinding
import com.allarel.dawn.aigc.personal.fragment.MyAllRoleFragment
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import java.util.ServiceLoader

class MyRoleListActivity : BaseActivity() {

    private lateinit var binding: ActivityMyRoleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRoleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        // Runs before initView, so it happens before the role fragment is added.
        clearFragments()
        initView()
    }

    private fun initView() {
        binding.ivBack.doubleClick { finish() }
        binding.teCreateRole.doubleClick {
            // elementAtOrNull(0) with the safe call makes the tap do nothing when no IAIService
            // implementation is found.
            ServiceLoader.load(IAIService::class.java)
                .elementAtOrNull(0)
                ?.createRole(this)
        }

        val bundle = Bundle()
        bundle.putParcelable("user_info_key", AccountManager.getUserInfo())
        bundle.putBoolean("isHome", true)
        bundle.putString("columnType", "role")
        val roleFragment = MyAllRoleFragment()
        roleFragment.userTag = "role"
        roleFragment.arguments = bundle
        // commitAllowingStateLoss lets the add go through even after state was saved; the add may
        // then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.flRole, roleFragment)
            .commitAllowingStateLoss()
    }
}
