/*
 * Handles phone verification-code entry and resend inside the login flow, reading the phone number
 * from the activity-scoped LoginViewModel and handing it the typed code. The flow starts in
 * onViewCreated, which calls init; init starts a 60-second resend countdown and calls
 * verifyPhoneCode once four digits are typed. While resumed, two coroutines collect the view
 * model's login and send-code flows, and their results drive navigation, error display and the
 * countdown. viewModel must be assigned by initViewModel before init runs, because setPhone and
 * the text watcher read it.
 */
package com.allarel.dawn.aigc.login.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.login.LoginActivity
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.control.ILoginActivityControl
import com.allarel.dawn.aigc.login.databinding.PhoneCodeVerifyFragmentBinding
import com.allarel.dawn.aigc.login.dialog.PhoneHintDialog
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.loper7.tab_expand.ext.toPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

/**
 * 手机号接收到的验证码验证界面
 */
class PhoneCodeVerifyFragment : BaseFragment() {
    companion object {
        private const val TAG = "EmailVerifyCodeFragment"
        /**
         * Read from arguments in init, where it is only logged.
         */
        const val VERYCODE_TYPE_KEY = "verycode_type_key"
        const val LOGIN_DATA_KEY = "login_data_key"
    }

    private lateinit var binding: PhoneCodeVerifyFragmentBinding
    private lateinit var viewModel: LoginViewModel

    /**
     * Collector of loginSharedFlow, alive only between onResume and onPause.
     */
    private var job: Job? = null
    private var sendCodeJob: Job? = null


    /**
     * Created once and reused on every hint click, which is why noCodeHint dismisses it before
     * showing it again.
     */
    private val dialog by lazy {
        PhoneHintDialog()
    }

    /**
     * One shared timer of 60000 ms total with 1000 ms ticks, so each start() restarts it from 60s.
     * For example, at millisUntilFinished 42500 the integer division gives 42, and the label reads
     * "42s" followed by the resend copy.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Ticks can still arrive after the fragment leaves its host, when getString and
            // getColor would fail.
            if (isDetached || !isAdded) {
                return
            }
            binding.tvReSend.setTextColor(getColor(ResR.color.color_999999))
            val time = "${millisUntilFinished / 1000}s"
            val resend = getString(BaseR.string.GAILogin_Phone_number_verify_copy4)
            val ssb = SpannableStringBuilder()
                .append(time)
                .append(resend)
            // Spans only the seconds prefix, from 0 to time.length, so only the number gets the
            // darker colour.
            ssb.setSpan(
                ForegroundColorSpan(getColor(ResR.color.color_222222)),
                0,
                time.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvReSend.text = ssb
            binding.tvReSend.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // Re-enables the resend label and switches it to the highlighted bold "resend" text.
        override fun onFinish() {
            binding.tvReSend.setTextColor(getColor(ResR.color.color_00BDC7))
            val string = getString(BaseR.string.GAILogin_Phone_number_verify_note2)
            binding.tvReSend.text = string
            binding.tvReSend.isEnabled = true
            binding.tvReSend.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }


    /**
     * On success, clears isRegister, keeps resend disabled and restarts the countdown only while
     * attached. On failure, re-enables resend so the user can retry.
     */
    private fun handleSendCodeUIState(state: LoginUIState) {
        Log.i(TAG, "handleSendCodeUIState() state = " + state)
        when (state) {
            is LoginUIState.PhoneSendCodeSuccess -> {
                viewModel.isRegister = false
                binding.tvReSend.isEnabled = false
                if (isAdded) {
                    countDownTimer.start()
                }
            }

            is LoginUIState.PhoneSendCodeFailed -> {
                if (state.result.isNetworkError()) {
                    showToast(BaseR.string.gaiyunxin_network_error)
                } else {
                    showToast(state.result.errorMsg)
                }
                binding.tvReSend.isEnabled = true
            }

            else -> {

            }
        }
    }

    /**
     * Called for every emitted state, so the loading overlay closes even for states this screen
     * ignores. Returns early when there is no host activity.
     */
    private fun handleUIState(state: LoginUIState) {
        Logger.i(TAG, "handleUIState()")
        val activity = activity ?: return
        closeLoading()
        when (state) {
            is LoginUIState.VerifyRegisterCodeSuccess -> {
                Logger.i(TAG, "handleUIState() success")
                (activity as LoginActivity).setRegisterSuccess(true)
                binding.tvCodeError.visibility = View.GONE
                // navigate can throw if the current destination has no route to fm_sex_selector,
                // so failures are only printed.
                try {
                    findNavController().navigate(R.id.fm_sex_selector)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Stops the countdown because the screen is being left.
                reset()
            }

            is LoginUIState.VerifyRegisterCodeFailed -> {
                Logger.i(TAG, "handleUIState() failed error " + state.result.errorMsg)
                // Uses the network-error text first, then a generic failure text when the server
                // message is null or empty, and otherwise the server message.
                binding.tvCodeError.text =
                    if (state.result.isNetworkError()) getString(BaseR.string.gaiyunxin_network_error)
                    else if (state.result.errorMsg.isNullOrEmpty()) getString(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    else state.result.errorMsg
                binding.tvCodeError.visibility = View.VISIBLE
                // Input was disabled when the code was submitted. Re-enabling it with a red line
                // lets the user correct the code.
                binding.pinView.isEnabled = true
                binding.pinView.setLineColor(getColor(ResR.color.color_FF213C))
            }

            else -> {

            }
        }
    }

    private fun init() {
        val codeType = arguments?.getInt(VERYCODE_TYPE_KEY)
        Logger.i(TAG, "codeType = $codeType")
        countDownTimer.start()
        setPhone()
        binding.tvNoCodeHint.doubleClick { noCodeHint(it) }
        binding.tvReSend.doubleClick { onResendClick(it) }

        // Resend stays disabled until the countdown's onFinish or a failed send enables it.
        binding.tvReSend.isEnabled = false
        setPinViewLauout()
        binding.pinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Exactly four characters submits the code and locks the input, so the same code is
            // not submitted again while verification runs. Any shorter length, such as deleting
            // one digit after a failure, hides the error and restores the neutral line colour.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                if (length == 4) {
                    Logger.d(TAG, "onTextChanged() call verifyCode()")
                    val codeStr = s.toString()
                    showBlackTipAndTextAndBacLoading(
                        getString(BaseR.string.GAILogin_ValidateAuthCodePage_progressHUDText)
                    )
                    viewModel.verifyPhoneCode(codeStr)
                    binding.pinView.isEnabled = false
                }
                if (length < 4) {
                    binding.tvCodeError.visibility = View.GONE
                    binding.pinView.setLineColor(getColor(ResR.color.color_DBDBDB))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.pinView.requestFocus()
        binding.pinView?.let {
            // If the digit font cannot be loaded, the pin view keeps its default typeface.
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun noCodeHint(view: View) {
        Logger.d(TAG, "noCodeHint()")
        // Showing an already-added dialog instance would throw, so it is dismissed first.
        if (dialog.isAdded) {
            dialog.safeDismiss(true)
        }
        dialog.showSafe(childFragmentManager, "")
    }

    private fun onResendClick(view: View) {
        Logger.d(TAG, "onResendClick()")
        val areaCode = viewModel.getAreaCode()
        val phoneNumber = viewModel.username
        // Resends to the same area code and number shown on screen. Resend stays disabled until
        // handleSendCodeUIState reports the result.
        viewModel.sendPhoneCode(areaCode, phoneNumber)
        binding.tvReSend.isEnabled = false
        StatisticsUtil.event(
            null,
            "status_report",
            mutableMapOf<String, String>().also {
                it["element_content"] = "邮箱-手机 登录"
                it["click_action_type"] = "手机重新发送验证码"
            })
    }

    private fun reset() {
        countDownTimer.cancel()
    }

    private fun setPhone() {
        val areaCode = viewModel.getAreaCode()
        val string = viewModel.username
        // A null username gives an empty number part, for example " +86 " for area code 86.
        val text = " +${areaCode} ${string ?: ""}"
        binding.tvPhoneNumber.text = text
    }

    private fun setPinViewLauout() {
        val w = ScreenUtil.getScreenWidth(requireContext())
        // Splits the screen width minus a fixed 102 dp margin into four square cells, minus 2 px
        // each. For example, with width 1080 and density 3: (1080 − 306) / 4 = 193 after integer
        // division, then 191.
        val itemW: Int = (w - 102.toPx()) / 4 - 2
        binding.pinView.setItemWidth(itemW)
        binding.pinView.setItemHeight(itemW)
    }

    override fun initViewModel() {
        // Scoped to the activity, so this fragment shares login state with the other login
        // screens.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PhoneCodeVerifyFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise touch the destroyed view.
        countDownTimer.cancel()
        viewModel.mUiState.removeObserver(this::handleUIState)
    }

    override fun onPause() {
        super.onPause()
        // Flow events emitted while paused are not handled by this fragment.
        job?.cancel()
        sendCodeJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Both collectors run on the main thread because their handlers update views directly.
        job = lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loginSharedFlow.collect {
                Logger.i(TAG, "loginSharedFlow()")
                handleUIState(it)
            }
        }
        sendCodeJob = lifecycleScope.launch(Dispatchers.Main) {
            viewModel.phoneSendCodeShareFlow.collect {
                handleSendCodeUIState(it)
            }
        }
        if (requireActivity() is LoginActivity) {
            // Relies on LoginActivity implementing ILoginActivityControl.
            val control = requireActivity() as ILoginActivityControl
            control.setTopBgVisible(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styles the status and navigation bars before init wires the views, skipping this when
        // there is no activity or window.
        activity?.let {
            val window = it.window ?: return@let
            setStatusBarStyle(window, false)
            setNvaStyle(window, false)
        }
        init()
    }
}
