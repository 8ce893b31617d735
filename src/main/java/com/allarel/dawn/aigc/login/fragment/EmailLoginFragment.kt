/*
 * Drives an email-and-password login screen. It reads both fields and keeps the login button
 * enabled only while both hold text. A tap on the button becomes a LoginIntent.Login sent to a
 * LoginViewModel shared with the host activity. Results come back through the view model's
 * loginSharedFlow, collected from initViewModel, and only a failure state reacts, by showing a
 * throttled LoginFailedDialog. Terms and privacy links inside one localized sentence open a routed
 * web page, with URLs taken from SystemSettingViewModel and fixed defaults when those are missing.
 */
package com.allarel.dawn.aigc.login.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeShow
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingViewModel
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.FragmentEmailLoginBinding
import com.allarel.dawn.aigc.login.dialog.LoginFailedDialog
import com.allarel.dawn.aigc.login.model.LoginIntent
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.launch

class EmailLoginFragment : BaseFragment() {

    companion object {
        const val TAG = "EmailLoginFragment"
    }

    /**
     * Page id reported to statistics for this screen.
     */
    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_LOGIN_EMAIL_FRAGMENT
    }

    private lateinit var binding: FragmentEmailLoginBinding

    private lateinit var viewModel: LoginViewModel
    /**
     * Taken lazily from ViewModelPool on first use; it supplies publicKey and the two agreement
     * URLs, which are read at tap time.
     */
    private val h5ViewMode: SystemSettingViewModel by lazy {
        ViewModelPool.getViewModel(SystemSettingViewModel::class.java)
    }

    override fun initViewModel() {
        // Scoped to requireActivity(), so other fragments of the same activity that ask for
        // LoginViewModel this way get the same instance; the factory ignores modelClass and builds
        // a LoginViewModel with no arguments.
        viewModel = ViewModelProvider(
            requireActivity(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LoginViewModel() as T
                }
            }
        )[LoginViewModel::class.java]

        // Collects for as long as the fragment's lifecycleScope lives, passing each emitted state
        // to handleUIState.
        lifecycleScope.launch {
            viewModel.loginSharedFlow.collect { handleUIState(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmailLoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the spanned text lets the TextView release the ClickableSpan objects, which
        // capture this fragment.
        binding.tvPrivacy.text = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the status bar and the navigation bar get the false style; this is skipped when the
        // fragment has no activity or window.
        activity?.also {
            if (it.window != null) {
                it.window.apply {
                    setStatusBarStyle(this, false)
                    setNvaStyle(this, false)
                }
            }
        }

        // Reads both fields at tap time and hands them to the view model as one Login intent; the
        // watchers below keep the button enabled only when both fields are non-empty.
        binding.btnLogin.doubleClick {
            DoubleCheckUtil.doubleClickCheck(it)
            val publicKey = h5ViewMode.publicKey
            val pwd = binding.edPassword.text.toString()
            Logger.i(TAG, "publicKey = $publicKey")
            val email = binding.edEmail.text.toString()
            sendUserIntent(LoginIntent.Login(email, pwd))
        }

        binding.edEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Button rule: enabled only when both fields are non-empty. For example, email
                // "a@b" with an empty password gives false; typing one password character then
                // fires the password watcher, which sees a non-empty email and enables the button.
                // The clear icon follows this field only.
                if (s?.length ?: 0 == 0) {
                    binding.btnLogin.isEnabled = false
                    binding.ivEmailClear.visibility = View.INVISIBLE
                } else {
                    binding.btnLogin.isEnabled = binding.edPassword.text.isNotEmpty()
                    binding.ivEmailClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length ?: 0 == 0) {
                    binding.btnLogin.isEnabled = false
                    binding.ivPasswordClear.visibility = View.INVISIBLE
                } else {
                    binding.btnLogin.isEnabled = binding.edEmail.text.isNotEmpty()
                    binding.ivPasswordClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.ivEmailClear.doubleClick {
            // Clearing fires onTextChanged with length 0, which disables the button and hides the
            // clear icon.
            binding.edEmail.text.clear()
        }

        binding.ivPasswordClear.doubleClick {
            binding.edPassword.text.clear()
            binding.ivPasswordClear.visibility = View.INVISIBLE
        }

        binding.ivPasswordHide.doubleClick {
            // isSelected tracks whether the password is shown, with selected meaning visible, so a
            // tap while selected switches back to masked input and vice versa.
            val isShow = binding.ivPasswordHide.isSelected
            binding.ivPasswordHide.isSelected = !isShow
            binding.edPassword.inputType =
                if (isShow) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Moves the caret to the end of the text after the input type change.
            binding.edPassword.setSelection(binding.edPassword.length())
        }

        binding.tvVerifyCodeLogin.doubleClick {
            // Navigation errors, such as an action unknown to the current graph, are printed
            // instead of crashing the screen.
            runCatching {
                findNavController()
                    .navigate(R.id.action_phone_email_to_email)
            }.onFailure {
                it.printStackTrace()
            }
        }

        initPrivacy()
    }

    /**
     * Time in milliseconds of the last LoginFailed handled; it starts at 0, so the first failure
     * always passes the 500 ms check.
     */
    private var lastShowTime: Long = 0L

    internal fun handleUIState(data: LoginUIState) {
        when (data) {
            is LoginUIState.LoginFailed -> {
                Logger.d(
                    TAG,
                    "handleUIState() login failed"
                )
                if (isAdded) {
                    // With no activity this returns before lastShowTime is updated.
                    val activity = activity ?: return
                    // Throttle: with a failure at 10000 ms and another at 10300 ms, the gap of 300
                    // is not over 500, so no second dialog appears; lastShowTime is updated on
                    // each failure, so failures arriving less than 500 ms apart keep suppressing
                    // the dialog.
                    if (System.currentTimeMillis() - lastShowTime > 500) {
                        LoginFailedDialog(activity).safeShow()
                    }
                }
                lastShowTime = System.currentTimeMillis()
            }
            else -> {}
        }
    }


    private fun initPrivacy() {
        val spannableString = SpannableStringBuilder()

        // Each link text is located with indexOf, so only its first occurrence in the full
        // sentence gets a span, and the span ranges rely on both link texts appearing in it.
        val fullString = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_terms_148)
        val strUserProtocol = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_userTerms)
        val strPrivacyPolicy = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_GAIAuthUtils_privicyTerms)

        val startUserProtocol = fullString.indexOf(strUserProtocol)
        val startPrivate = fullString.indexOf(strPrivacyPolicy)

        spannableString.append(fullString)

        // 设置“用户协议”链接
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Falls back to the built-in default address when the setting is null or empty.
                val value = if (h5ViewMode.userAgreementUrl.isNullOrEmpty()) {
                    "https://site.example/links/userAgreement"
                } else {
                    h5ViewMode.userAgreementUrl
                }
                GAIRouter.build("/gai/login/web/common_web").putExtra("url", value)
                    .start()
            }

            // Links are drawn black and fake-bold, without underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
                ds.color = Color.BLACK
            }
        }, startUserProtocol, startUserProtocol + strUserProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置“隐私政策”链接
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var value = h5ViewMode.agreementUrl
                if (value.isNullOrEmpty()) {
                    value = "https://site.example/links/agreement"
                }

                // Uses the same route as the terms link; only the URL extra differs.
                GAIRouter.build("/gai/login/web/common_web")
                    .putExtra("url", value)
                    .start()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
                ds.color = Color.BLACK
            }
        }, startPrivate, startPrivate + strPrivacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvPrivacy.text = spannableString
        // highlightColor is the background drawn behind a pressed link; making it transparent
        // hides it.
        binding.tvPrivacy.highlightColor = getColor(com.allarel.dawn.aigc.res.R.color.transparent)
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun sendUserIntent(intent: LoginIntent) {
        // Launched in lifecycleScope, so the call is cancelled if the fragment's lifecycle ends
        // first; the outcome arrives through loginSharedFlow rather than as a return value.
        lifecycleScope.launch {
            viewModel.handleIntent(intent)
        }
    }


}
