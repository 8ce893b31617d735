/*
 * Runs the gender-choice step of the login flow: the user taps one of two diagonal halves of a
 * touch area, then either confirms or skips. Confirming sends a user update through the
 * activity-scoped LoginViewModel, and a success on updateInfoSharedFlow then requests the gift
 * result; skipping requests the gift result at once. Any state that arrives on
 * loginAbGiftResultShareFlow starts the exit animations. The end of the background fade emits
 * LoginSuccess into loginSharedFlow, notifies AccountManager and, when the AB flag and both gift
 * objects are present, opens LoginThirdMemberActivity. Failures on either update flow close the
 * loading view and show the confirm button again.
 */
package com.allarel.dawn.aigc.login.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.common.data.login.LoginAbRegisterGiftResultResponse
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.login.LoginActivity
import com.allarel.dawn.aigc.login.LoginThirdMemberActivity
import com.allarel.dawn.aigc.login.control.ILoginActivityControl
import com.allarel.dawn.aigc.login.databinding.SexFragmentBinding
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.allarel.dawn.aigc.login.model.SexType
import com.allarel.dawn.aigc.login.model.UpdateUserInfoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 性别选择页面
 */
class SexFragment : BaseFragment() {

    private lateinit var binding: SexFragmentBinding
    /**
     * Taken from the hosting activity in init, so other users of that activity get the same
     * instance; it is null until init runs, which is why every use goes through ?.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Set in init from ILoginActivityControl.isAbTest() and stays false for other hosts; it is
     * passed to getLoginAbGiftResultInfo and picks the branch that runs after the exit animation.
     */
    var isABOpen = false
    /**
     * Filled only by handelUI on LoginAbGiftResultSuccess; this field and the next must both be
     * non-null for gotoThirdMember to open the member screen.
     */
    private var memberBean: MemberBean? = null
    private var loginAbRegisterGiftResultResponse: LoginAbRegisterGiftResultResponse? = null

    companion object {
        private const val GOTO_THRID_MEMBER_EVENT_NAME = "goto_third_member"
        private const val FEMALE = "女性"
        private const val MALE = "男性"
        private const val CHOOSE_CONTENT = "choose_content"
        private const val NEXT_STEP = "下一步"
        private const val SKIP = "跳过"
        private const val TAG = "SexFragment"
        /**
         * Length of the entry and exit slides and of the confirm-button fade; the background fade
         * in alphaExitAnimation uses the same 500 ms.
         */
        private const val ANIMATION_DURATION = 500L
        private const val ALPHA_DURATION = 700L
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_GENDER
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to container; binding is lateinit, so init and every handler
        // assume this has already run.
        binding = SexFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Called from onViewCreated once per view. It reads the AB flag, binds the shared view model,
     * sets an immersive light status bar and clears both selections. It queues the entry
     * animations with post so view positions are measured first, wires the buttons and touch area,
     * and starts three collectors in the view lifecycle scope so they stop when the view is
     * destroyed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        activity?.let { activity ->



            if (activity is ILoginActivityControl)
                isABOpen = activity.isAbTest()
            viewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
            StatusBarUtil.darkMode(getActivity(), false)
            StatusBarUtil.immersive(getActivity())

            binding.vMale.isSelected = false
            binding.vFemale.isSelected = false

            binding.male.post {
                maleAnimation()
            }
            binding.female.post {
                femaleAnimation()
            }
            binding.root.post {
                alphaAnimation()
            }
            binding.tvConfirm.doubleClick {
                onConfirmClick(it)
            }
            binding.tvConfirmLater.doubleClick {
                onConfirmLaterClick(it)
            }
            // Outcome of the gender update: a success leads to the gift request, and a failure
            // restores the confirm button.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel?.updateInfoSharedFlow?.collect(::handleUIState)
            }
            // Any gift result, successful or not, ends the page through handelUI.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel?.loginAbGiftResultShareFlow?.collect(::handelUI)
            }
            // Only UserInfoUpdateFailed is acted on here; the LoginSuccess this fragment itself
            // emits later is ignored.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel?.loginSharedFlow?.collect(::handleLoginUIState)
            }
            binding.eventHot.setOnTouchListener { v, event -> onSexTouch(v, event) }
            // API 33 added the class-typed getParcelable, and older versions use the deprecated
            // untyped call. A present LOGIN_RS becomes currLoginData, whose userId goes into the
            // update body and which is re-emitted as LoginSuccess after the exit animation.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(
                    "LOGIN_RS",
                    LoginResponseData::class.java
                )
            } else {
                arguments?.getParcelable<LoginResponseData>("LOGIN_RS")
            }?.let {
                Logger.d(TAG, "init thirdLoginResponse is not null")
                viewModel?.currLoginData = it
            }
        }
    }

    /**
     * Splits the touch area with two parallel sloped lines built from the view size. Example with
     * height 306 and width 1080: maleWidth is 70 and maleLine is (x − 273) × −1.503, so at x = 100
     * it is about 260 and a touch at y = 100 counts as male. femaleLine is (x − 1010) × −1.503, so
     * at x = 800 it is about 316 and y = 400 counts as female. The two checks are independent, so
     * if both hold, the female selection is applied last.
     */
    private fun onSexTouch(v: View?, event: MotionEvent?): Boolean {
        // 按两条斜线把触摸区域划分为男性区域和女性区域
        event?.let {
            val x = it.x
            val y = it.y
            val maleWidth = (v?.height ?: 0) * 70f / 306f
            val maleLine = (x - (v?.height ?: 0) * 273f / 306f) * -1.503f
            val femaleLine = (x - ((v?.width ?: 0) - maleWidth)) * -1.503f
            if (y < maleLine) {
                Logger.d(TAG, "onTouch() male area")
                v?.let { onMaleClick(binding.vMale) }
            }
            if (y > femaleLine) {
                Logger.d(TAG, "onTouch() female area")
                onFemaleClick(binding.vFemale)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still runs;
        // repeated events on the same side are dropped by the early return in the selection
        // methods.
        return false
    }

    /**
     * Hides the button so the update cannot be sent twice; handleUIState or handleLoginUIState
     * shows it again on failure. The click report carries the chosen side's label, or an empty
     * string when nothing is selected.
     */
    private fun onConfirmClick(view: View) {
        Logger.d(TAG, "onConfirmClick()")
        view.visibility = View.GONE
        registerClick(view)
        val map: MutableMap<String, String> = LinkedHashMap()
        val choose = if (binding.vMale.isSelected) {
            MALE
        } else if(binding.vFemale.isSelected) {
            FEMALE
        } else {
            ""
        }
        map[CHOOSE_CONTENT] = choose
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_GENDER, NEXT_STEP, map)
        val exMap = mutableMapOf<String, String>()
        exMap["element_content"] = "邮箱-手机 登录"
        exMap["click_action_type"] = "性别偏好确认"
        StatisticsUtil.event(null,"status_report",exMap)
    }

    /**
     * Skips the gender update and asks for the gift result directly; the loading view stays open
     * until handelUI receives a state.
     */
    private fun onConfirmLaterClick(view: View) {
        Logger.d(TAG, "onConfirmLaterClick()")
        showBlackTipLoading()
        viewModel?.getLoginAbGiftResultInfo(isABOpen)
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_GENDER, SKIP)
        val exMap = mutableMapOf<String, String>()
        exMap["element_content"] = "邮箱-手机 登录"
        exMap["click_action_type"] = "性别偏好暂时不确认"
        StatisticsUtil.event(null,"status_report",exMap)
    }


    /**
     * Maps the selection to a SexType value, or UNKNOW when neither side is selected, and sends it
     * as a user update with the current userId, which is an empty string when there is no login
     * data. The loading view opened here is closed by handelUI or by the failure branches of
     * handleUIState and handleLoginUIState.
     */
    private fun registerClick(view: View) {
        Logger.i(TAG,"registerClick()")
        val unknow: Int = SexType.UNKNOW.value
        val gender = if (binding.vMale.isSelected) {
            SexType.MALE.value
        } else if(binding.vFemale.isSelected) {
            SexType.FEMALE.value
        } else {
            unknow
        }
        val userId = viewModel?.currLoginData?.userId ?: ""
        val body = UserUpdateRequestBody(
            "",
            "",
            "",
            "",
            "",
            Integer.valueOf(3),
            null,
            userId,
            Integer.valueOf(gender)
        )
        showBlackTipLoading()
        viewModel?.userInfoUpdate(body,UpdateUserInfoType.NICKNAME)
    }

    private fun maleAnimation() {
        val location = IntArray(2); // 存放组件x、y坐标的数组
        binding.male.getLocationInWindow(location); // 获取组件在窗口中的坐标
        val x = location[0]
        val y = location[1];
        Logger.d(TAG, "maleAnimation() x = $x     y = $y")
        // A fromY of −y shifts the view up by its own window offset, so it starts with its top at
        // the window's top edge and slides down to its laid-out place while fading in; for
        // example, y = 600 starts it 600 px higher.
        val translateAnimation = TranslateAnimation(0f, 0f, -y.toFloat(), 0f)
        translateAnimation.duration = ANIMATION_DURATION;
        val animation = AlphaAnimation(0f, 1.0f);
        animation.duration = ANIMATION_DURATION;
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(animation)
        binding.male.startAnimation(animationSet)
    }

    /**
     * Needs a context for the screen height and does nothing without one.
     */
    private fun femaleAnimation() {
        val context = context ?: return
        val location = IntArray(2); // 存放组件x、y坐标的数组
        binding.female.getLocationInWindow(location); // 获取组件在窗口中的坐标
        val x = location[0]
        val y = location[1];
        val screenHeight = ScreenUtil.getScreenHeight(context)
        Logger.d(TAG, "femaleAnimation() x = $x     y = $y  screenHeight = $screenHeight")
        // Starts the view screenHeight − y below its place, with its top at the screen's bottom
        // edge; with screenHeight 2400 and y 1500, it begins 900 px lower.
        val translateAnimation = TranslateAnimation(0f, 0f, (screenHeight.toFloat() - y), 0f)
        translateAnimation.duration = ANIMATION_DURATION;
        val animation = AlphaAnimation(0f, 1.0f);
        animation.duration = ANIMATION_DURATION;
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(animation)
        binding.female.startAnimation(animationSet)
    }

    /**
     * Waits 400 ms, then shows the title, light, background and confirm container together and
     * fades them in over 700 ms with one shared AlphaAnimation instance.
     */
    private fun alphaAnimation() {
        val animation = AlphaAnimation(0f, 1.0f)
        animation.duration = ALPHA_DURATION
        binding.titleContainer.postDelayed({
            binding.titleContainer.visibility = View.VISIBLE
            binding.vLight.visibility = View.VISIBLE
            binding.imgBg.visibility = View.VISIBLE
            binding.confirmContainer.visibility = View.VISIBLE

            binding.titleContainer.startAnimation(animation)
            binding.vLight.startAnimation(animation)
            binding.imgBg.startAnimation(animation)
            binding.confirmContainer.startAnimation(animation)
        }, 400)
    }

    private fun maleExitAnimation() {
        val location = IntArray(2); // 存放组件x、y坐标的数组
        binding.male.getLocationInWindow(location); // 获取组件在窗口中的坐标
        val x = location[0]
        val y = location[1];
        Logger.d(TAG, "maleAnimation() x = $x     y = $y")
        // Ends at −(y + height), which moves the view's bottom edge up to the window's top edge: y
        // 600 and height 400 give −1000.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, -(y.toFloat() + binding.male.height.toFloat()))
        translateAnimation.duration = ANIMATION_DURATION;
        val animation = AlphaAnimation(1f, 0.0f);
        animation.duration = ANIMATION_DURATION;
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(animation)
        binding.male.startAnimation(animationSet)
    }

    private fun femaleExitAnimation() {
        val context = context ?: return
        val location = IntArray(2); // 存放组件x、y坐标的数组
        binding.female.getLocationInWindow(location); // 获取组件在窗口中的坐标
        val x = location[0]
        val y = location[1];
        val screenHeight = ScreenUtil.getScreenHeight(context)
        Logger.d(TAG, "femaleAnimation() x = $x     y = $y  screenHeight = $screenHeight")
        // Ends with the view's top at the screen's bottom edge, the reverse of the entry slide.
        val translateAnimation = TranslateAnimation(0f, 0f, 0f, (screenHeight.toFloat() - y))
        translateAnimation.duration = ANIMATION_DURATION;
        val animation = AlphaAnimation(1f, 0.0f);
        animation.duration = ANIMATION_DURATION;
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(animation)
        binding.female.startAnimation(animationSet)
    }

    /**
     * Last step of onSuccess. Three views share the 200 ms fade, and its end hides them, because
     * without fillAfter they would return to full opacity. The 500 ms background fade lasts as
     * long as the exit slides, so its end is where the page is taken down and login completion is
     * announced.
     */
    private fun alphaExitAnimation() {
        val animation = AlphaAnimation(1f, 0.0f)
        animation.duration = 200
        binding.titleContainer.startAnimation(animation)
        binding.confirmContainer.startAnimation(animation)
        binding.vLight.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.titleContainer.visibility = View.GONE
                binding.confirmContainer.visibility = View.GONE
                binding.vLight.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        val animationImg = AlphaAnimation(1f, 0.0f)
        animationImg.duration = 500
        binding.imgBg.startAnimation(animationImg)
        animationImg.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 执行最后的动画完成
                binding.sexContainer.visibility = View.GONE
                binding.imgBg.visibility = View.GONE
                binding.sexContainer.requestLayout()
                binding.imgBg.requestLayout()

                // Skipped if the fragment is no longer attached to an activity.
                activity?.let {
                    Logger.d(TAG,"isABOpen = $isABOpen   memberBean != null = ${memberBean != null}   loginAbRegisterGiftResultResponse != null = ${loginAbRegisterGiftResultResponse != null}")
                    if (isABOpen) {
                        // 如果ab实验开启了，并且会员数据等不为空，跳转loginThridMemberActivity
                        Logger.d(TAG,"onAnimationEnd()  gotoThirdMember()")
                        // With the AB flag, LoginSuccess asks for the login tip toast and the
                        // member screen may open; the AccountManager notice is wrapped in try, so
                        // an exception there is swallowed and does not break the callback.
                        viewModel?.currLoginData?.let { currLoginData ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                Logger.i(TAG,"viewModel.loginSharedFlow.emit() success")
                                // Emitted into a flow this fragment also collects, but
                                // handleLoginUIState does nothing with LoginSuccess.
                                viewModel?.loginSharedFlow?.emit(LoginUIState.LoginSuccess(currLoginData, needShowLoginTipToast = true))
                            }
                        }
                        if (memberBean != null && loginAbRegisterGiftResultResponse != null) {
                            gotoThirdMember()
                        }
                        try {
                            val member = AccountManager.getUserInfo()
                            if (member != null) {
                                AccountManager.notifyLoginSuccess(member)
                            }
                        } catch (e: Exception) {
                        }
                        Logger.d(TAG,"onAnimationEnd()  getLoginAbGiftResultInfo()")
                    } else {
                        // Without the flag, the same success is emitted without the toast flag,
                        // and the AccountManager call is not guarded.
                        viewModel?.currLoginData?.let { currLoginData ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                Logger.i(TAG,"viewModel.loginSharedFlow.emit() success")
                                viewModel?.loginSharedFlow?.emit(LoginUIState.LoginSuccess(currLoginData))
                            }
                        }
                        val member = AccountManager.getUserInfo()
                        if (member != null) {
                            AccountManager.notifyLoginSuccess(member)
                        }

                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Checks all three values again, captures the activity, and starts the member screen 800 ms
     * later on the main looper. Any exception from the start is reported as a statistics event
     * with its message, or an empty string if the exception has none.
     */
    private fun gotoThirdMember() {
        val activity = activity
        Logger.d(TAG,"gotoThirdMember()  activity=$activity,memberBean=$memberBean,loginAbRegisterGiftResultResponse=$loginAbRegisterGiftResultResponse")
        if (memberBean != null && loginAbRegisterGiftResultResponse != null && activity != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    LoginThirdMemberActivity.start(
                        activity,
                        memberBean!!,
                        loginAbRegisterGiftResultResponse!!
                    )
                } catch (e: Exception) {
                    val message = e.message ?: ""
                    val map = mutableMapOf<String,String>()
                    map["error"] = message
                    StatisticsUtil.event("",
                        GOTO_THRID_MEMBER_EVENT_NAME,
                        map
                    )
                }
            },800L)

        }
    }

    /**
     * Every state from the gift-result flow closes loading and runs onSuccess. Only
     * LoginAbGiftResultSuccess also stores the member and gift objects first, which is what later
     * enables gotoThirdMember. The failure log is reached only by the other states.
     */
    private fun handelUI(state: LoginUIState) {
        closeLoading()
        when(state) {
            is LoginUIState.LoginAbGiftResultSuccess -> {
                Logger.d(TAG,"handelUI() success")
                memberBean = state.memberBean
                loginAbRegisterGiftResultResponse = state.loginAbRegisterGiftResultResponse
                onSuccess()
                return
            }
            else -> onSuccess()
        }
        Logger.d(TAG,"handelUI() failed")
    }

    /**
     * Collector of updateInfoSharedFlow. A successful gender update chains to the gift request
     * with loading still open. A failure closes loading and restores the confirm button, but
     * returns early once the fragment is no longer added.
     */
    private fun handleUIState(state: LoginUIState) {
        Logger.i(TAG,"handleUIState()")
        if (state is LoginUIState.LoginSuccess) {
            viewModel?.getLoginAbGiftResultInfo(isABOpen)
        } else if (state is LoginUIState.LoginFailed) {
            if (!isAdded) return // 已被销毁，直接返回
            binding.tvConfirm.visibility = View.VISIBLE
            closeLoading()
        }
    }

    /**
     * Collector of loginSharedFlow; only UserInfoUpdateFailed is handled, which undoes what
     * onConfirmClick hid.
     */
    private fun handleLoginUIState(state: LoginUIState) {
        Logger.i(TAG,"handleLoginUIState()")
        when (state) {
            is LoginUIState.UserInfoUpdateFailed -> {
                if (!isAdded) return //  已被销毁，直接返回
                closeLoading()
                binding.tvConfirm.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Hides the confirm button so it cannot be pressed during the exit, then starts the three exit
     * animations together.
     */
    private fun onSuccess() {
        Logger.d(TAG, "onSuccess()")
        binding.tvConfirm.visibility = View.GONE
        maleExitAnimation()
        femaleExitAnimation()
        alphaExitAnimation()
    }

    /**
     * Radio-style selection: a repeat on the selected side returns early; otherwise this side goes
     * to full opacity and the other side is deselected and dimmed to 0.3.
     */
    private fun onMaleClick(view: View) {
        Logger.d(TAG, "onMaleClick()")
        if (view.isSelected) {
            return
        }
        view.isSelected = true
        view.alpha = 1.0f
        binding.vFemale.isSelected = false
        binding.vFemale.alpha = 0.3f
        showConfirmBtn()
    }

    /**
     * Same as onMaleClick with the sides swapped.
     */
    private fun onFemaleClick(view: View) {
        Logger.d(TAG, "onFemaleClick()")
        if (view.isSelected) {
            return
        }
        view.isSelected = true
        view.alpha = 1.0f
        binding.vMale.isSelected = false
        binding.vMale.alpha = 0.3f
        showConfirmBtn()
    }

    /**
     * Fades the button in only on the first selection; once it is visible, later switches leave it
     * alone.
     */
    private fun showConfirmBtn() {
        if (binding.tvConfirm.visibility == View.VISIBLE) {
            return
        }
        binding.tvConfirm.visibility = View.VISIBLE
        val animation = AlphaAnimation(0f, 1.0f)
        animation.duration = ANIMATION_DURATION
        binding.tvConfirm.startAnimation(animation)
    }

    /**
     * Restores a dark status bar and white navigation bar while another screen is in front, unless
     * the activity is finishing or destroyed.
     */
    override fun onPause() {
        super.onPause()
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                StatusBarUtil.darkMode(getActivity())
                StatusBarUtil.setNavigationBarColor(getActivity(), Color.WHITE)
            }
        }
    }

    /**
     * Re-applies the immersive light style set in init and marks a LoginActivity host with
     * setCodePage(true).
     */
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                StatusBarUtil.darkMode(getActivity(), false)
                StatusBarUtil.immersive(getActivity())
            }
            if (requireActivity() is LoginActivity) {
                (requireActivity() as LoginActivity).setCodePage(true)
            }
        }
    }

    /**
     * Window styles are applied before init, which then sets its own status bar mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let {
            setStatusBarStyle(it)
            setNvaStyle(it)
        }
        init()
    }
}
