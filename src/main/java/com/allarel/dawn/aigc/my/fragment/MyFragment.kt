/*
 * Builds the personal "mine" page and hands its behavior to a MyAuthorManagerModule and the
 * sub-modules it looks up by interface class. onCreateView inflates the binding, and onViewCreated
 * then runs init, which creates the module, registers it as a lifecycle observer and subscribes
 * the fragment to AccountManager. After that, login, logout, visibility and page start/close
 * events are forwarded to the MyILoadData, MyIAuthorTop and MyIAuthorBottom sub-modules.
 * onDestroyView undoes the listener and observer registrations made in init.
 */
package com.allarel.dawn.aigc.my.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.updatelatest.UpdateLatestManager
import com.allarel.dawn.aigc.personal.databinding.FragmentMineBinding
import com.allarel.dawn.aigc.personal.module.MyAuthorManagerModule
import com.allarel.dawn.aigc.personal.module.authorbottom.MyIAuthorBottom
import com.allarel.dawn.aigc.personal.module.authortop.MyIAuthorTop
import com.allarel.dawn.aigc.personal.module.loaddata.MyILoadData

class MyFragment : BaseFragment(), IVisibleControl, AccountManager.AccountManagerListener {

    /**
     * Stays null until init runs, so every forwarding call before then does nothing because of the
     * safe calls.
     */
    private var managerModule: MyAuthorManagerModule? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMineBinding

    override fun getStatisticPageId() = PageIds.PAGE_ID_MY_FRAGMENT

    override fun initViewModel() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    private fun init() {
        Log.d(TAG, "init()")
        val module = MyAuthorManagerModule(
            binding,
            viewLifecycleOwner,
            viewModelStore,
            this
        )
        // Must be stored before setUserInfo below, which reaches the sub-modules through this
        // field.
        managerModule = module
        module.onCreate(requireContext(), binding.root)
        // Observes the fragment lifecycle, not viewLifecycleOwner; onDestroyView removes it again.
        lifecycle.addObserver(module)

        setUserInfo()

        // Registered on every view creation and removed in onDestroyView, so it stays paired with
        // the view.
        AccountManager.addAccountManagerListener(this)

        initSurvey()

        // The debug entry shows only in non-release builds, and a double click on it opens the RN
        // settings route.
        binding.rn.isVisible = !AppUtil.isReleaseApp()
        binding.rn.doubleClick {
            GAIRouter.build("/gai/rn_setting").start()
        }
    }

    private fun initSurvey() {
        UpdateLatestManager.setViewContainer(binding.surveryContainer)
    }

    /**
     * isLogin is true only when called from onLoginSuccess. With no stored user, nothing is pushed
     * and no access_id is set; a null userNo is recorded as "".
     */
    private fun setUserInfo(isLogin: Boolean = false) {
        Log.d(TAG, "setUserInfo()")
        val userInfo = AccountManager.getUserInfo()
        if (userInfo != null) {
            managerModule?.getModuleByKey(MyILoadData::class.java)?.setUserInfo(userInfo, isLogin)
            pageParams.put("access_id", userInfo.userNo ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Every one of the three sub-modules is told about the logout; any that is missing is skipped.
     */
    override fun onExitLogin() {
        managerModule?.getModuleByKey(MyILoadData::class.java)?.loginOut()
        managerModule?.getModuleByKey(MyIAuthorTop::class.java)?.loginOut()
        managerModule?.getModuleByKey(MyIAuthorBottom::class.java)?.loginOut()
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        setUserInfo(true)
    }

    override fun onLoginFailed() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.d(TAG, "setUserVisibleHint() isVisibleToUser = $isVisibleToUser")
    }

    /**
     * When hidden, the whole module's onDestroy runs first, and the three sub-modules still
     * receive the new status after it.
     */
    override fun setVisible(isVisible: Boolean) {
        Logger.i(TAG, "setVisible() isVisible = $isVisible")

        if (!isVisible) {
            managerModule?.onDestroy()
        }

        managerModule?.getModuleByKey(MyIAuthorTop::class.java)?.setHomeStatus(isVisible)
        managerModule?.getModuleByKey(MyILoadData::class.java)?.setHomeStatus(isVisible)
        managerModule?.getModuleByKey(MyIAuthorBottom::class.java)?.setHomeStatus(isVisible)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        AccountManager.removeAccountManagerListener(this)
        managerModule?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Only the bottom module gets page-start events, and only if it implements IPageLife.
     */
    override fun onPageStart() {
        super.onPageStart()
        managerModule?.getModuleByKey(MyIAuthorBottom::class.java)?.let { module ->
            if (module is IPageLife) {
                module.onPageStart()
            }
        }
    }

    override fun onPageClose() {
        super.onPageClose()
        managerModule?.getModuleByKey(MyIAuthorBottom::class.java)?.let { module ->
            if (module is IPageLife) {
                module.onPageClose()
            }
        }
    }

    companion object {
        private const val TAG = "MyFragment"
    }
}
