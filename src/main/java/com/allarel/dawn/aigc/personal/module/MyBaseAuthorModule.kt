/*
 * Base for the child modules of the mine screen. It holds the FragmentMineBinding that the manager
 * sets before onCreate, and it finds the lifecycle owner through the root module.
 */
package com.allarel.dawn.aigc.personal.module

import androidx.lifecycle.LifecycleOwner
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.personal.databinding.FragmentMineBinding

open class MyBaseAuthorModule : BaseModule() {

  lateinit var binding: FragmentMineBinding

  val lifecycleOwner: LifecycleOwner
    get() {
      val rootModule = getRootModule(this)
      val authorManager = (rootModule as MyIAuthorManager)
      return authorManager.lifecycleOwner
    }

  open fun setMoudleBinding(binding: FragmentMineBinding) {
    this.binding = binding
  }

  override fun getKey(): Class<out Any>? {
    return null
  }

}
