/*
 * Builds the create-role page fragment. It reads the config under "role_request_config", the key
 * showAI puts in its intents, logs it, and returns a CreateRoleFragment with userTag set to
 * "role_create".
 */
package com.allarel.dawn.aigc.scene.role.serviceloader

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.scene.role.fragment.CreateRoleFragment
import com.allarel.dawn.aigc.serviceapi.ai.IAiPageService

class IAiCreateRolePageService : IAiPageService {

    override fun getPageFragment(param: Bundle): Fragment {
        val config = param.getParcelableCus("role_request_config", CreateConfigResult::class.java)
        Logger.d("AAA","IAiCreateRolePageService,config=$config")
        return (CreateRoleFragment.newCreateInstance(config,null,null).apply {
            userTag = "role_create"
        })
    }
}
