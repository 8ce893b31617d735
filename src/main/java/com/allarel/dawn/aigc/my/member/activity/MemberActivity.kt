/*
 * Hosts the member page by adding a single fragment to fl_container, choosing between the new
 * SubscribeFragment and the old MemberHomeFragment. The new page is used when
 * PublishConfigManager.isNewBenefitOpen() is true and the intent extra TAG_MEMBER_FORCE_OLD is not
 * set. Only the old page shows the back button and sets its icon. The class is open so subclasses
 * reuse the same behavior.
 */
package com.allarel.dawn.aigc.my.member.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.ActivityMemberBinding
import com.allarel.dawn.aigc.my.member.fragment.MemberHomeFragment
import com.allarel.dawn.aigc.my.member.fragment.SubscribeFragment

open class MemberActivity : BaseActivity() {

    private lateinit var binding: ActivityMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment that was added earlier, so
        // nothing is added again.
        if (savedInstanceState == null) {
            val isForceUseOlderVersion =
                intent?.getBooleanExtra("TAG_MEMBER_FORCE_OLD", false) ?: false
            // For example, flag open and no extra gives the new page; with
            // TAG_MEMBER_FORCE_OLD=true the old page is used whatever the flag says.
            val isNewVersion = PublishConfigManager.isNewBenefitOpen() && !isForceUseOlderVersion
            if (isNewVersion) {
                initNewView()
                return
            }
            initOldView()
        }
    }

    private fun initNewView() {
        val homeType = intent?.getStringExtra("TAG_MEMBER_HOME_TYPE")
        val anim = intent?.getStringExtra("anim")
        // A missing selectIndex becomes -1 here, whereas initOldView uses 0.
        val selectIndex = intent?.getIntExtra("selectIndex", -1) ?: -1
        val fragment =
            SubscribeFragment.newInstance(
                homeType,
                anim,
                selectIndex
            )
        // commitAllowingStateLoss keeps the commit from throwing if the state has already been
        // saved.
        supportFragmentManager
            .beginTransaction()
            .add(
                com.allarel.dawn.aigc.my.member.R.id.fl_container,
                fragment,
            )
            .commitAllowingStateLoss()
    }

    private fun initOldView() {
        val homeType = intent?.getStringExtra("TAG_MEMBER_HOME_TYPE")
        val anim = intent?.getStringExtra("anim")
        val selectIndex = intent?.getIntExtra("selectIndex", 0) ?: 0
        val fragment =
            MemberHomeFragment.newInstance(homeType, anim, selectIndex)

        supportFragmentManager.beginTransaction()
            .add(
                com.allarel.dawn.aigc.my.member.R.id.fl_container,
                fragment,
            )
            .commitAllowingStateLoss()
        // Only this path wires and shows the back button; the new page leaves imgBack as the
        // layout defines it.
        binding.imgBack.doubleClick { onBackClick(it) }
        binding.imgBack.isVisible = true
        setImgBack(MemberModelManager.isPlusRight())
    }

    /**
     * Needs binding, which exists once onCreate has run; true picks the plus back icon.
     */
    fun setImgBack(isPlus: Boolean) {
        if (isPlus) {
            binding.imgBack.setImageResource(R.drawable.img_plus_back)
        } else {
            binding.imgBack.setImageResource(R.drawable.img_back)
        }
    }

    private fun onBackClick(v: View) {
        Logger.d(TAG, "onBackClick()")
        finish()
    }

    companion object {
        private const val TAG = "MemberActivity"
    }
}
