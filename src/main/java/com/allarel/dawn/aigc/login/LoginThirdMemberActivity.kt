/*
 * Shows how many membership days a new account received and up to five of the membership's
 * benefits. start packs the gift count, plus each resource's name and description, into a
 * LoginThreeDayMemberInfo and sends it as JSON in the intent. onCreate parses that JSON back to
 * fill the rows. The detail link opens the membership home route and closes this page.
 */
package com.allarel.dawn.aigc.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.common.data.login.LoginAbRegisterGiftResultResponse
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.login.databinding.DialogThreeDayMemberBinding
import com.didi.drouter.api.GAIRouter
import com.google.gson.Gson

/**
 * The sign-up gift page (route /gai/login/user_register_mem): the days of membership a new account
 * was given and the benefits that come with it.
 */
class LoginThirdMemberActivity : BaseActivity() {

    companion object {
        private const val EXTRA_INFO = "three_day_member_info"
        /**
         * Used in place of the count when no info could be read.
         */
        private const val DEFAULT_DAYS = 3

        fun start(activity: Activity, memberBean: MemberBean, gift: LoginAbRegisterGiftResultResponse) {
            // Only the name and description of each resource are kept, and the list order becomes
            // the row order on the page.
            val info = LoginThreeDayMemberInfo(
                gift.count,
                memberBean.resourceList.map { LoginThirdResourceInfo(it.resourceName, it.resourceDesc) }.toMutableList()
            )
            activity.startActivity(
                Intent(activity, LoginThirdMemberActivity::class.java).putExtra(EXTRA_INFO, Gson().toJson(info))
            )
        }
    }

    private lateinit var binding: DialogThreeDayMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogThreeDayMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is absent.
        val info = intent.getStringExtra(EXTRA_INFO)?.let { Gson().fromJson(it, LoginThreeDayMemberInfo::class.java) }
        binding.dayNum.text = (info?.count ?: DEFAULT_DAYS).toString()
        val items = listOf(binding.memberItemLayout0, binding.memberItemLayout1, binding.memberItemLayout2,
            binding.memberItemLayout3, binding.memberItemLayout4)
        // There are five fixed rows, and row i shows the i-th benefit. Rows past the end of the
        // list are hidden: three benefits show rows 0 to 2 and hide rows 3 and 4. Benefits beyond
        // the fifth are not shown.
        items.forEachIndexed { i, item ->
            val res = info?.resourceVos?.getOrNull(i)
            item.root.visibility = if (res == null) View.GONE else View.VISIBLE
            item.itemName.text = res?.resourceName.orEmpty()
            item.itemDesc.text = res?.resourceDesc.orEmpty()
        }
        binding.close.doubleClick { finish() }
        binding.viewDetail.doubleClick {
            // Finishes after starting the route, so the gift page is not left behind it.
            GAIRouter.build("/gai/member/home").start(this)
            finish()
        }
    }
}
