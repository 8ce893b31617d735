/*
 * Hosts AiRoleCreateImgFragment. The activity registers itself with AiEditManager and sets the
 * common root layout. On a fresh start it reads the role info and start parameters from the intent
 * and finishes if either is missing. Otherwise it builds an AiChatInfo from the start parameters
 * and injects the fragment into fl_container.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.os.Bundle
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditStartParam

class AiRoleCreateImgActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AiEditManager.addAiMainActivity(this)
        setContentView(R.layout.activity_common_root_nonfit)
        // On recreation the fragment manager restores the fragment it already holds, so injecting
        // again would add a second copy.
        if (savedInstanceState == null) {
            val roleInfo = intent?.getParcelableCus<RoleInfoBean>(
                "tag_role_info",
                RoleInfoBean::class.java
            )
            val startParam =
                intent.getParcelableCus<AiEditStartParam>("start_param", AiEditStartParam::class.java)
            if (roleInfo == null || startParam == null) {
                finish()
            } else {
                FragmentUtils.injectFragment(
                    this@AiRoleCreateImgActivity,
                    R.id.fl_container,
                    "AiRoleCreateImgFragment",
                    AiRoleCreateImgFragment.instance(
                        roleInfo,
                        AiChatInfo(
                            businessType = startParam.businessType,
                            content = startParam.inputContent,
                            messgeId = startParam.messageId
                        )
                    )
                )
            }
        }
    }
}
