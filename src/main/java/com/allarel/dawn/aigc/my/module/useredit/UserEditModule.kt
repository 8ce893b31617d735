/*
 * Stores a UserInfo received through IUserEdit inside a BaseAuthorModule subclass. onCreate runs
 * the base setup first and then the module's own init step.
 */
package com.allarel.dawn.aigc.my.module.useredit

import android.content.Context
import android.view.ViewGroup

import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.my.databinding.UserEditAreaBinding
import com.allarel.dawn.aigc.personal.module.BaseAuthorModule
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel

class UserEditModule ():BaseAuthorModule(), IUserEdit {

    companion object {
        private const val TAG = "UserEditModule"
    }

    /**
     * This is lateinit, so setUserInfo must run before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfo
    private var viewModel: AuthorViewModel? = null
    private lateinit var editBinding:UserEditAreaBinding

    private fun init(){

    }


    /**
     * Returns the IUserEdit interface class as this module's key.
     */
    override fun getKey(): Class<IUserEdit> {
        return IUserEdit::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        init()
    }

    override fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }
}
