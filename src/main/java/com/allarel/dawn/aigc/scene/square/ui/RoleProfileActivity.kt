/*
 * Hosts one NewRoleProfileFragment under ROLE_TAG inside R.id.root, built from the intent extras.
 * onCreate styles the status bar and navigation bar, sets the content view, then swaps any
 * attached fragments for a fresh profile fragment. onNewIntent replaces the tagged fragment with
 * one built from the new intent's extras. The lazy extras are read only from the intent that
 * created the activity. Failures on either path are logged and never rethrown.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SqActivityRoleProfileBinding
import com.allarel.dawn.aigc.scene.square.fragment.NewRoleProfileFragment

class RoleProfileActivity : BaseActivity() {

    private lateinit var binding: SqActivityRoleProfileBinding
    /**
     * Each lazy reader turns a missing optional extra into null or false. An extra of the wrong
     * type throws, and iniView catches that.
     */
    private val from by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("profile_from").let {
            when (it) {
                null -> null
                is String -> it
                else -> throw RuntimeException("type not match")
            }
        }
    }
    /**
     * There is no null branch here, so a missing brief_role throws the first time role is read.
     */
    private val role by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("brief_role").let {
            when (it) {
                is BriefRole -> it
                else -> throw RuntimeException("type not match")
            }
        }
    }
    private val isHome by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("isHome").let {
            when (it) {
                null -> false
                is Boolean -> it
                else -> throw RuntimeException("type not match")
            }
        }
    }
    private val isOpenMgm by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("profile_show_mgm").let {
            when (it) {
                null -> false
                is Boolean -> it
                else -> throw RuntimeException("type not match")
            }
        }
    }
    private val fromLocation by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get("profile_location").let {
            when (it) {
                null -> null
                is String -> it
                else -> throw RuntimeException("type not match")
            }
        }
    }

    private fun iniView() {
        // Any exception here is logged and dropped, including a missing brief_role, and the screen is left
        // with no profile fragment.
        try {
            // A missing utm_source reaches the fragment as an empty string.
            var utmSource = intent?.getStringExtra("utm_source")
            supportFragmentManager!!.beginTransaction().apply {
                // Removes every fragment now attached, such as ones restored after the activity
                // was recreated, so only the new profile fragment stays in root.
                supportFragmentManager!!.fragments.forEach {
                    if (null != this) {
                        it?.let { this.remove(it) }
                    }
                }
            }.add(
                R.id.root,
                NewRoleProfileFragment.instance(from, role, isHome, fromLocation, utmSource ?: ""),
                ROLE_TAG
            ).commit()
        } catch (e: Exception) {
            Logger.e(ROLE_TAG, "iniView() e = $e")
        }
    }

    /**
     * The content view must be set before iniView, because the fragment is added into R.id.root of
     * this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, false)
        StatusBarUtil.immersive(this)
        setStatusBarStyle(window, true)
        setNvaStyle(window, false)
        binding = SqActivityRoleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setBackgroundDrawable(ColorDrawable(getColor(com.allarel.dawn.aigc.res.R.color.color_EBEDF5)))
        iniView()
    }

    /**
     * The lazy fields keep values from the first intent, so this method reads every extra straight
     * from the new intent parameter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Removal and add happen in one transaction, committed at once even if state was
            // already saved, so the swap is never lost or delayed.
            supportFragmentManager!!.beginTransaction().apply {
                supportFragmentManager!!.findFragmentByTag(
                    ROLE_TAG
                )?.let { this.remove(it) }
                val from = intent.getStringExtra("profile_from")
                val role = intent.getParcelableExtra<BriefRole>("brief_role")
                val isHome = intent.getBooleanExtra("isHome", false)
                val fromLocation = intent.getStringExtra("profile_location")
                var utmSource = intent.getStringExtra("utm_source")
                Logger.d(
                    ROLE_TAG,
                    "onNewIntent() from = $from   createUser = ${role?.createUser ?: ""}   npcId = ${role?.npcId}   isHome = $isHome   fromLocation = $fromLocation"
                )
                // If the new intent has no BriefRole, the old fragment is still removed and root
                // stays empty.
                role?.let {
                    val profileFragment: Fragment =
                        NewRoleProfileFragment.instance(from, it, isHome, fromLocation, utmSource ?: "")
                    add(R.id.root, profileFragment, ROLE_TAG)
                }
            }.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            Logger.e(ROLE_TAG, "onNewIntent() e = $e")
        }
    }
}
