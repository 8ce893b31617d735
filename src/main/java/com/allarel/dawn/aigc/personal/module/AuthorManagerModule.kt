/*
 * Builds and drives the module tree for a FragmentPersonalBinding screen. It adds a load-data
 * module, a top module and a bottom module, hands each BaseAuthorModule the shared binding, then
 * forwards onCreate to every entry of moduleList. Through IAuthorManager it exposes the lifecycle
 * owner, view model store and fragment, which BaseAuthorModule reads by casting the root module.
 * The binding must be handed out before any child's onCreate runs.
 */
package com.allarel.dawn.aigc.personal.module

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.base.module.BaseBizModule
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.personal.databinding.FragmentPersonalBinding
import com.allarel.dawn.aigc.personal.module.authorbottom.AuthorBottomModule
import com.allarel.dawn.aigc.personal.module.authortop.AuthorTopModule
import com.allarel.dawn.aigc.personal.module.loaddata.LoadDataModule

/**
此操作对应FragmentPersonalBinding绑定时，通过AuthorManagerModule进行模块化管理
 */
class AuthorManagerModule(
  val binding: FragmentPersonalBinding,
  override val lifecycleOwner: LifecycleOwner,
  override val viewModelStore: ViewModelStore,
  private val fragment: Fragment
) : BaseBizModule(), IAuthorManager {

  companion object {
    private const val TAG = "AuthorManagerModule"
  }

  override val bingding: FragmentPersonalBinding
    get() = binding

  override val supportManager: Fragment
    get() = fragment

  /**
   * Each child is created lazily, on its first use in initModule.
   */
  private val authorTopModule by lazy {
    AuthorTopModule()
  }
  private val authorBottomModule by lazy {
    AuthorBottomModule()
  }
  private val loadDataModule by lazy {
    LoadDataModule()
  }

  private fun initModule() {
    addModule(loadDataModule)
    addModule(authorTopModule)
    addModule(authorBottomModule)
  }

  override fun onCreate(context: Context, parent: ViewGroup) {
    super.onCreate(context, parent)
    initModule()
    for (module in moduleList) {
      if (module is BaseAuthorModule) {
        //为所有的子模块设置一个viewBinding
        module.setMoudleBinding(binding)
      }
    }
    Log.d(TAG, "onCreate()")
    // This loop runs only after every BaseAuthorModule has its binding. Children can therefore
    // read the binding in their own onCreate without touching an unset lateinit property, which
    // would throw.
    for (it in moduleList) {
      it.onCreate(context, parent)
    }
  }

}
