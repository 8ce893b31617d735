/*
 * Base for the child modules of the personal screen. It holds the FragmentPersonalBinding that the
 * manager sets before onCreate, and it finds the lifecycle owner through the root module.
 */
package com.allarel.dawn.aigc.personal.module

import androidx.lifecycle.LifecycleOwner
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.personal.databinding.FragmentPersonalBinding

open class BaseAuthorModule : BaseModule() {

  lateinit var binding: FragmentPersonalBinding

  val lifecycleOwner: LifecycleOwner
    get() {
      val rootModule = getRootModule(this)
      val authorManager = (rootModule as IAuthorManager)
      return authorManager.lifecycleOwner
    }

  open fun setMoudleBinding(binding: FragmentPersonalBinding) {
    this.binding = binding
  }

  override fun getKey(): Class<out Any>? {
    return null
  }

}
