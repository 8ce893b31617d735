/*
 * Shows a user's profile page in one of two ways. When the host activity is an IMainPageRouter and
 * neither flag is set, init hands the page to a child NewPersonalFragment and passes on the user
 * info and tab tag arguments. Otherwise init builds an AuthorManagerModule over this fragment's
 * binding, registers it as a lifecycle observer, gives the user info to its ILoadData module and
 * passes on the share tag. init is called from onViewCreated or setUserVisibleHint, and
 * pendingVisibleInit covers a visibility hint that arrives before the view exists. Page start and
 * close events are passed to the child fragment when it implements IPageLife.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewpagerrouter.IMainPageRouter
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.activity.PersonalActivity
import com.allarel.dawn.aigc.personal.databinding.FragmentPersonalBinding
import com.allarel.dawn.aigc.personal.module.AuthorManagerModule
import com.allarel.dawn.aigc.personal.module.authorbottom.AuthorBottomModule
import com.allarel.dawn.aigc.personal.module.authorbottom.IAuthorBottom
import com.allarel.dawn.aigc.personal.module.loaddata.ILoadData
import com.allarel.dawn.aigc.personal.module.visitinguseredit.VisitingUserEditModule
import kotlinx.coroutines.launch

open class PersonalFragment : BaseFragment(), IVisibleControl {

  var isMyFragment = false

  var isNewPersonFrament = false

  companion object {
    private const val TAG = "PersonalFragment"
  }

  var managerModule: AuthorManagerModule? = null
  var lastNewPersonFragment: Fragment? = null
  lateinit var binding: FragmentPersonalBinding
  /**
   * Set when a visible hint arrives while view is still null, so that onViewCreated runs init once
   * and then clears the flag.
   */
  private var pendingVisibleInit = false

  /**
   * The previous child is removed with commitNow before the new one is added, so at most one
   * NewPersonalFragment stays in new_person_container; the add is committed asynchronously. The
   * user info is read with the typed getParcelable on API 33 and above, and with the deprecated
   * overload below that.
   */
  private fun addNewPersonFament() {
    Logger.i(TAG, "addNewPersonFament()")
    lastNewPersonFragment?.let {
      childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
    }

    val f = NewPersonalFragment()
    val userInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable("user_info_key", UserInfo::class.java)
    } else {
      arguments?.getParcelable<UserInfo>("user_info_key")
    }
    val b = Bundle()
    b.putParcelable("user_info_key", userInfo)
    b.putString("tab_sub_fragment_tag", arguments?.getString("tab_sub_fragment_tag"))
    f.arguments = b
    childFragmentManager.beginTransaction().add(R.id.new_person_container, f)
      .commitAllowingStateLoss()
    lastNewPersonFragment = f
  }

  /**
   * Only fills access_id in pageParams, and a null userNo is stored as an empty string; missing
   * arguments or user info leave pageParams unchanged.
   */
  private fun setAccessId() {
    arguments?.let {
      val userInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getParcelable("user_info_key", UserInfo::class.java)
        } else {
          it.getParcelable<UserInfo>("user_info_key")
        }
      Log.d(TAG, "userInfo = $userInfo")
      userInfo?.let { info ->
        pageParams["access_id"] = info.userNo ?: ""
      }
    }
  }

  override fun getStatisticPageId(): Int {
    return PageIds.PAGE_ID_MY_VISITOR_FRAGMENT
  }

  open fun init() {
    Logger.i(
      TAG,
      "init() isMyFragment = $isMyFragment    isNewPersonFrament = $isNewPersonFrament" +
          " ,arguments=$arguments"
    )
    // This branch returns before any module is built, so setUserInfo and onShareAction are not
    // reached on this path.
    if (requireActivity() is IMainPageRouter && !isMyFragment && !isNewPersonFrament) {
      addNewPersonFament()
      setAccessId()
      return
    }
    // init can run more than once, for example on each visible hint, so the old module is
    // unregistered and destroyed before a new one replaces it.
    managerModule?.let {
      lifecycle.removeObserver(it)
      it.onDestroy()
    }
    managerModule = AuthorManagerModule(
      binding,
      viewLifecycleOwner,
      viewModelStore,
      this
    )
    val visitingUserEditModule = VisitingUserEditModule()
    managerModule?.addModule(visitingUserEditModule)
    managerModule?.onCreate(requireContext(), binding.root)
    lifecycle.addObserver(managerModule!!)
    setUserInfo()
    onShareAction(arguments?.getString("tab_sub_fragment_tag"))
  }

  override fun initViewModel() {
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPersonalBinding.inflate(inflater)
    return binding.root
  }

  override fun onPageClose() {
    super.onPageClose()
    // Events are passed on only while this fragment is attached and the child implements
    // IPageLife.
    if (lastNewPersonFragment != null && isAdded) {
      val f = lastNewPersonFragment
      if (f is IPageLife) {
        f.onPageClose()
      }
    }
  }

  override fun onPageStart() {
    super.onPageStart()
    if (lastNewPersonFragment != null && isAdded) {
      val f = lastNewPersonFragment
      if (f is IPageLife) {
        f.onPageStart()
      }
    }
  }

  fun onShareAction(tag: String?) {
    if (tag.isNullOrEmpty()) {
      return
    }
    // Runs the share action once the fragment has reached at least STARTED.
    lifecycleScope.launch {
      lifecycle.withStarted {
        // The lookup happens only after STARTED is reached; if managerModule is null or the module
        // is not an AuthorBottomModule, nothing happens.
        val authorBottomModule =
          managerModule?.getModuleByKey(IAuthorBottom::class.java)
        if (authorBottomModule is AuthorBottomModule) {
          authorBottomModule.onShareAction(tag)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Under PersonalActivity, or as the new-person page, init runs as soon as the view exists; in
    // other hosts it runs here only if a visible hint came first.
    if (requireActivity() is PersonalActivity || isNewPersonFrament || pendingVisibleInit) {
      pendingVisibleInit = false
      init()
    }
  }

  open fun setUserInfo() {
    arguments?.let {
      val userInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getParcelable("user_info_key", UserInfo::class.java)
        } else {
          it.getParcelable<UserInfo>("user_info_key")
        }
      Log.d(TAG, "userInfo = $userInfo")
      userInfo?.let { info ->
        managerModule?.getModuleByKey(ILoadData::class.java)?.setUserInfo(info)
        pageParams["access_id"] = info.userNo ?: ""
      }
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    Log.d(TAG, "setUserVisibleHint() isVisibleToUser = $isVisibleToUser")
    // The flag is true only for a visible hint that arrives without a view; any later hint
    // overwrites it, so a false hint clears it.
    pendingVisibleInit = isVisibleToUser && view == null
    if (isVisibleToUser && view != null) {
      init()
    }
  }

  /**
   * Only hiding has an effect here: the module is destroyed but its reference is kept. Showing the
   * page does nothing until the next init builds a new module.
   */
  override fun setVisible(isVisible: Boolean) {
    if (!isVisible) {
      managerModule?.onDestroy()
    }
  }
}
