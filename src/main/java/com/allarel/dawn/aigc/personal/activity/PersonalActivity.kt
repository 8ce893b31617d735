/*
 * Opens a profile screen for the UserInfo passed in the launching intent and hosts a
 * PersonalFragment in fl_container. onCreate sets up the binding and insets and clears fragments,
 * then init reads the intent extras and forwards them. The user info and sub-tab tag go into the
 * fragment's arguments, while utm_source is set directly on a fragment property.
 */
package com.allarel.dawn.aigc.personal.activity

import android.os.Build
import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ActivityPersonalBinding
import com.allarel.dawn.aigc.personal.fragment.PersonalFragment

class PersonalActivity : BaseActivity() {
    private lateinit var binding: ActivityPersonalBinding

    private companion object {
        private const val TAG = "PersonalActivity"
        private const val USER_INFO_KEY = "user_info_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        clearFragments()

        init()
    }

    @Suppress("DEPRECATION")
    private fun init() {
        // API 33 and up use the typed getParcelableExtra; older versions use the deprecated
        // untyped form, hence the suppression. Both give null when the extra is missing.
        val userInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(
                USER_INFO_KEY,
                UserInfo::class.java
            ) else
                intent?.getParcelableExtra<UserInfo>(USER_INFO_KEY)

        val bundle = Bundle()
        // Missing extras are forwarded as null values rather than left out.
        bundle.putParcelable(USER_INFO_KEY, userInfo)
        bundle.putString("tab_sub_fragment_tag", intent?.getStringExtra("tab_sub_fragment_tag"))

        val fragment = PersonalFragment()
        fragment.arguments = bundle
        // Unlike the arguments bundle, this field is not restored when the system recreates the
        // fragment.
        fragment.utmSource = intent?.getStringExtra("utm_source")

        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }
}
