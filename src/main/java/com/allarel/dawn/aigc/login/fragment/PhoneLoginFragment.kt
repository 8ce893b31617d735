/*
 * Runs a phone-number login screen: the user types a number, the send button asks the shared
 * LoginViewModel to send a verification code, and results arriving on phoneSendCodeShareFlow
 * either open the code verification screen or show an error. That flow is collected only between
 * onResume and onPause through job, and the delayed clipboard check posted on mainHandler in
 * onResume is dropped in onPause. Clipboard content is tracked in isCharCopy by an initial read
 * and a listener, which is registered in onViewCreated and removed in onDestroyView. A stored area
 * code and a terms text with two clickable links are set up when the view is created.
 */
package com.allarel.dawn.aigc.login.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.ClipboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.disableCopyAndPaste
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel
import com.allarel.dawn.aigc.login.LoginActivity
import com.allarel.dawn.aigc.login.control.ILoginActivityControl
import com.allarel.dawn.aigc.login.databinding.FragmentPhoneLoginBinding
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneLoginFragment : BaseFragment() {

    companion object {
        private const val TAG         = "PhoneLoginFragment"
        /**
         * Error code compared in handleUIState; when a send-code failure carries it, the input
         * error label is shown in addition to the toast.
         */
        private const val PHONE_ERROR_FORMAT     = 55210
        /**
         * MMKV key that initAreaCode reads the saved area code from.
         */
        private const val PHONE_AREA_CODE_KEY = "phone_area_code_key"
    }

    private lateinit var binding                 : FragmentPhoneLoginBinding
    private lateinit var viewModel               : LoginViewModel
    /**
     * Holds the flow collection started in onResume; onPause cancels it, so UI states are handled
     * only while the fragment is resumed, and each resume replaces it with a new collection.
     */
    var job                                      : Job?   = null
    /**
     * Source of the two agreement URLs; because it is lazy, the pool is asked only on the first
     * link tap.
     */
    private val h5ViewMode                by lazy { ViewModelPool.getViewModel(SystemSettingViewModel::class.java) }
    /**
     * True when the clipboard text holds any non-digit character; set by initClibboard and by
     * clipChangeListener.
     */
    private var isCharCopy                       = false
    /**
     * Starts at 81, is replaced in initAreaCode, and is passed to sendPhoneCode together with the
     * typed number.
     */
    private var areaCode                         = 81
    private var lastText                : String ?= null
    /**
     * Main-looper handler, so the delayed clipboard check runs on the UI thread; onPause removes
     * everything posted to it.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Accepts exactly ten digits: "0901234567" passes, while "090123456" (nine digits),
     * "09012345678" (eleven digits) and "090-1234567" fail; empty input returns false before the
     * regex runs.
     */
    fun isValidElevenDigitsNumber(number: String): Boolean {
        if (number.isEmpty()) return false
        val regex = "^\\d{10}$"
        return Regex(regex).matches(number)
    }

    private val clipChangeListener = object : ClipboardUtils.ClipTextListener {
        // The isAdded guard keeps a callback that arrives after detach from touching fragment
        // state; the text is read again from ClipboardUtils rather than taken from the parameter.
        override fun onClipTextChanged(text: String?) {
            if(isAdded){
                val clipText = ClipboardUtils.getText().toString()

                Logger.d(TAG, "onPrimaryClipChanged() text = ${clipText ?:"" }")

                // Digit-only clip text such as "0901234567" clears the flag, while text such as
                // "+81 90" sets it.
                if(TextUtils.isDigitsOnly(clipText)){
                    isCharCopy = false
                    return
                }
                isCharCopy = true
            }
        }
    }

    override fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get this same
        // LoginViewModel; the factory is used only when the activity's store holds none yet.
        viewModel = ViewModelProvider(
            requireActivity(),
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LoginViewModel() as T
                }
            }
        )[LoginViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; every later callback goes through this lateinit binding, so
        // none may run before onCreateView.
        binding =  FragmentPhoneLoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initClibboard, so clipboard changes stop reaching this
        // fragment once its view is gone.
        ClipboardUtils.removeClipTextListener(clipChangeListener)
    }

    override fun onPause() {
        super.onPause()
        job?.cancel()
        // A null token removes every pending callback, including a clipboard clear that
        // checkClipboard has not yet run.
        mainHandler.removeCallbacksAndMessages(null)
        disableCopyAndPaste(binding.edEmail)
    }
    override fun onResume() {
        super.onResume()

        checkClipboard()

        // Collected on Main because handleUIState changes views directly.
        job = lifecycleScope.launch (Dispatchers.Main){
            viewModel.phoneSendCodeShareFlow.collect { handleUIState(it) }
        }
        // The cast runs only after the LoginActivity check and assumes that activity implements
        // ILoginActivityControl.
        if (requireActivity() is LoginActivity) {
            (requireActivity() as ILoginActivityControl).setTopBgVisible(true) }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let {
            setStatusBarStyle(it, false)
            setNvaStyle(it, false)
        }
        initPrivacy()

        // Stays disabled until the text watcher sees non-empty input.
        binding.tvSendVerifyCode.isEnabled = false
        binding.tvSendVerifyCode.doubleClick {

            val email = binding.edEmail.text.toString()

            // Invalid input only shows the error label and sends no request; a valid number sends
            // the code and disables the button until handleUIState enables it again.
            if (!isValidElevenDigitsNumber(email)) {
                binding.tvEmailError.visibility = View.VISIBLE
            }else{
                val curTimes = System.currentTimeMillis()
                Logger.d(TAG, "tvSendVerifyCode() interval = ${curTimes -viewModel.receivePhoneTime}")

                Logger.d(TAG, "tvSendVerifyCode() sendPhoneCode")
                viewModel.sendPhoneCode(areaCode,email)

                it.isEnabled = false
            }

            // The statistics event is sent on every click, whether or not the number was valid.
            val map = mutableMapOf<String, String>()
            map["element_content"] = "邮箱-手机 登录"
            map["click_action_type"] = "手机验证和登录"
            StatisticsUtil.event(null, "status_report", map)

        }

        binding.ivEmailClear.doubleClick {

            // Clearing fires the text watcher, which disables the send button and hides this clear
            // icon.
            binding.edEmail.text?.clear()
            binding.edEmail.requestFocus()

        }

        binding.edEmail.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Null text counts as length 0, so both null and empty input disable sending.
                if (s?.length ?: 0  == 0){
                    binding.tvSendVerifyCode.isEnabled = false
                    binding.ivEmailClear.visibility = View.INVISIBLE
                }else{
                    binding.ivEmailClear.visibility = View.VISIBLE
                    binding.tvSendVerifyCode.isEnabled = true
                }

                lastText = s?.toString()
                // Any edit hides the error label, so the label only reflects the last send
                // attempt.
                binding.tvEmail.isEnabled = true
                binding.tvEmailError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // These run after the listeners are attached; the keyboard is opened last, on the prepared
        // input.
        initClibboard()
        initAreaCode()
        initEditText()
    }

    internal fun handleUIState(phoneState: LoginUIState) {
        Log.i(TAG, "handleUIState() state = ${phoneState}")

        // Success opens the verification screen; failure shows a toast and may flag the input; any
        // other state only re-enables the button below.
        when (phoneState) {
            is LoginUIState.PhoneSendCodeSuccess -> {
                viewModel.isRegister = false
                if (isAdded) {
                    viewModel.isRegister = false
                    try {
                        // Errors thrown during navigation, such as a missing action on the current
                        // destination, are caught and printed instead of crashing.
                        findNavController().navigate(com.allarel.dawn.aigc.login.R.id.action_fm_phone_code_verify)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            is LoginUIState.PhoneSendCodeFailed -> {
                // Network errors show a fixed string resource; other failures show the server's
                // error message.
                if(phoneState.result.isNetworkError()) {
                    showToast(com.allarel.dawn.aigc.base.R.string.gaiyunxin_network_error)
                } else {
                    showToast(phoneState.result.errorMsg)
                }
                if( PHONE_ERROR_FORMAT == phoneState.result.errorCode ){
                    binding.tvEmailError.visibility = View.VISIBLE
                }
            }
            else -> { }
        }

        // Runs for every state, so the button disabled on send becomes usable again after success
        // or failure.
        binding.tvSendVerifyCode.isEnabled = true
    }

    private fun isValidEmail(email: CharSequence): Boolean {
        return !TextUtils.isEmpty(email) &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun initAreaCode() {
        // A stored "86" gives areaCode 86 and the label "+86"; a stored "+86" contains a non-digit
        // and falls back to 81, as does a missing value.
        val areaCodeString = MMkvUtils.mmKv.getString(PHONE_AREA_CODE_KEY, "81") ?: "81"
        areaCode = ( if(TextUtils.isDigitsOnly(areaCodeString)) areaCodeString else "81").toInt()
        binding.tvAreaCode.text = "+$areaCode"
    }

    private fun initClibboard() {
        val clipText = ClipboardUtils.getClipText()
        Logger.d(TAG, "initClibboard()    text = ${clipText ?:"" }")
        // Applies the same digit-only rule as clipChangeListener to the clipboard content present
        // at startup.
        if(TextUtils.isDigitsOnly(clipText)){
            isCharCopy = false
        }else{
            isCharCopy = true
        }
        ClipboardUtils.addClipTextListener(clipChangeListener)
    }

    /**
     * 剪贴板内容不是纯数字时，延迟清空剪贴板
     */
    private fun checkClipboard() {
        // After 300 ms, clears the clipboard only when it holds text with a non-digit character;
        // onPause removes this post if it has not run yet.
        mainHandler.postDelayed({
            val clipString = ClipboardUtils.getClipText()
            if(clipString != null && !TextUtils.isDigitsOnly(clipString)){
                Logger.d(TAG, "checkClipboard()  clearClipboard")
                AppUtil.clearClipboard(requireContext())
            }
        },300)
    }

    /**
     * 输入框弹出键盘
     */
    private fun initEditText() {
        // Opens the soft keyboard on the number input as soon as the view is set up.
        KeyboardUtils.showSoftInput(binding.edEmail, InputMethodManager.SHOW_FORCED)
    }

    private fun initPrivacy() {
        val span = SpannableStringBuilder()

        val texts = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_terms_148)
        val table = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_userTerms)
        val value = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_privicyTerms)
        // Offsets of the two link phrases inside the full terms text, found by case-sensitive
        // search; each span below covers exactly its phrase.
        val tableStart = texts.indexOf(table, 0, false)
        val valueStart = texts.indexOf(value, 0, false)
        span.append(texts)

        val termsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Falls back to a built-in URL when the settings model has none; both branches
                // open the same web route.
                if(h5ViewMode.userAgreementUrl.isNullOrEmpty()){
                    val url = "https://app.example/links/userAgreement"
                    GAIRouter.build("/gai/login/web/common_web")
                        .putExtra("url", url)
                        .start()
                }else{
                    GAIRouter.build("/gai/login/web/common_web")
                        .putExtra("url", h5ViewMode.userAgreementUrl)
                        .start()

                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link as bold black text with no underline instead of the default link
                // style.
                ds.isUnderlineText = false
                ds.color = Color.BLACK
                ds.isFakeBoldText = true
            }
        }
        val tableSpan = StyleSpan(Typeface.BOLD)
        span.setSpan(termsClickSpan, tableStart, tableStart + table.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        val priClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Same fallback as the terms link, using agreementUrl for the privacy phrase.
                if(h5ViewMode.agreementUrl.isNullOrEmpty()){
                    val url = "https://app.example/links/agreement"
                    GAIRouter.build("/gai/login/web/common_web")
                        .putExtra("url", url)
                        .start()
                }else{
                    GAIRouter.build("/gai/login/web/common_web")
                        .putExtra("url", h5ViewMode.agreementUrl)
                        .start()

                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.BLACK
                ds.isFakeBoldText = true
            }
        }
        val valSpan = StyleSpan(Typeface.BOLD)
        span.setSpan(
            priClickSpan,
            valueStart,
            valueStart + value.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvLoginTip1.text = span
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the pressed-link background.
        binding.tvLoginTip1.highlightColor = getColor(com.allarel.dawn.aigc.res.R.color.transparent)
        binding.tvLoginTip1.movementMethod = LinkMovementMethod.getInstance()
    }
}
