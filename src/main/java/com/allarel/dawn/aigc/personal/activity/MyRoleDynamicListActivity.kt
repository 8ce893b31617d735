/*
 * Hosts a PublicWorkFragment in flRoleDynamic, given the current user's info, columnType
 * "privacy", isHome true and userTag "opus". The create button hands off to the first IAIService
 * implementation found.
 */
package com.allarel.dawn.aigc.personal.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ActivityMyRoleDynamicListBinding
import com.allarel.dawn.aigc.personal.fragment.PublicWorkFragment
import com.allarel.dawn.aigc.serviceapi.ai.IAIService
import java.util.ServiceLoader

class MyRoleDynamicListActivity : BaseActivity() {

    private lateinit var binding: ActivityMyRoleDynamicListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRoleDynamicListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        // Runs before initView adds PublicWorkFragment to flRoleDynamic.
        clearFragments()
        initView()
    }

    private fun initView() {
        binding.ivBack.doubleClick {
            finish()
        }
        binding.teCreateRoleDynamic.doubleClick {
            // If no IAIService provider is registered, firstOrNull returns null and the click does
            // nothing.
            ServiceLoader.load(IAIService::class.java).firstOrNull()
                ?.showAI(jump = 3, fragmenty = this)
        }

        val bundle = Bundle()
        bundle.putParcelable(
            "user_info_key", AccountManager.getUserInfo()
        )
        bundle.putString(
            "columnType",
            "privacy"
        )
        bundle.putBoolean("isHome", true)
        val frg = PublicWorkFragment().apply {
            this.userTag = "opus"
            this.arguments = bundle
        }
        // commitAllowingStateLoss lets the add go through even after state is saved, at the risk
        // of losing it on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.flRoleDynamic, frg)
            .commitAllowingStateLoss()
    }
}
