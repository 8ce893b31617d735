/*
 * Builds and drives the module tree for a FragmentMineBinding screen. It adds MyLoadDataModule,
 * MyAuthorTopModule and MyAuthorBottomModule, gives each MyBaseAuthorModule the shared binding,
 * then forwards onCreate to every entry of moduleList. Through MyIAuthorManager it exposes the
 * lifecycle owner, view model store and fragment, which MyBaseAuthorModule reads by casting the
 * root module. The binding must be set before any child's onCreate runs.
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
import com.allarel.dawn.aigc.personal.databinding.FragmentMineBinding
import com.allarel.dawn.aigc.personal.module.authorbottom.MyAuthorBottomModule
import com.allarel.dawn.aigc.personal.module.authortop.MyAuthorTopModule
import com.allarel.dawn.aigc.personal.module.loaddata.MyLoadDataModule

/**
此操作对应FragmentMineBinding绑定时，通过MyAuthorManagerModule进行模块化管理
 */
class MyAuthorManagerModule(
  val binding: FragmentMineBinding,
  override val lifecycleOwner: LifecycleOwner,
  override val viewModelStore: ViewModelStore,
  private val fragment: Fragment
) : BaseBizModule(), MyIAuthorManager {

  companion object {
    private const val TAG = "MyAuthorManagerModule"
  }

  override val bingding: FragmentMineBinding
    get() = binding

  override val supportManager: Fragment
    get() = fragment

  /**
   * Each child is created lazily, on its first use in initModule.
   */
  private val authorTopModule by lazy {
    MyAuthorTopModule()
  }
  private val authorBottomModule by lazy {
    MyAuthorBottomModule()
  }
  private val loadDataModule by lazy {
    MyLoadDataModule()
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
      if (module is MyBaseAuthorModule) {
        //为所有的子模块设置一个viewBinding
        module.setMoudleBinding(binding)
      }
    }
    Log.d(TAG, "onCreate()")
    // This loop runs only after every MyBaseAuthorModule has its binding. Children can therefore
    // read the binding in their own onCreate without touching an unset lateinit property, which
    // would throw.
    for (it in moduleList) {
      it.onCreate(context, parent)
    }
  }

}
