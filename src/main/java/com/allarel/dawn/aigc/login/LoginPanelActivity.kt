/*
 * The full-screen login panel, plus two helpers it shares with LoginHalfActivity. The panel's
 * buttons open LoginActivity on its email or phone page, or start a Google or LINE sign-in. The
 * sign-in's result arrives in onActivityResult, and onThirdLoginResult pulls a token from it and
 * calls LoginViewModel.thirdLoginOrRegister. observeThirdLogin then waits on loginSharedFlow for
 * the server's answer. A logged-in account seen in onResume closes the panel.
 */
package com.allarel.dawn.aigc.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ThirdPartyLoginManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.login.databinding.ActivityLoginBinding
import com.allarel.dawn.aigc.login.databinding.FragmentLoginBinding
import com.allarel.dawn.aigc.login.model.LoginType
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginApi
import kotlinx.coroutines.launch

/**
 * The full-screen login panel (route /gai/login/LoginActivity): email, phone, Google and LINE
 * sign-in. Closes once an account is logged in.
 */
class LoginPanelActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var panel: FragmentLoginBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    private val thirdPartyLogin by lazy { ThirdPartyLoginManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        panel = FragmentLoginBinding.inflate(layoutInflater, binding.flContainer, true)
        panel.ibEmailLogin.doubleClick { LoginActivity.start(this, LoginType.EMAIL.value) }
        panel.ibMobileLogin.doubleClick { LoginActivity.start(this, LoginType.PHONE.value) }
        panel.flBigLogin.doubleClick { LoginActivity.start(this, LoginType.EMAIL.value) }
        panel.ibLoginGoogle.doubleClick { thirdPartyLogin.login(ThirdPartyLoginManager.GOOGLE) }
        panel.ibLoginLine.doubleClick { thirdPartyLogin.login(ThirdPartyLoginManager.LINE) }
        // The tourist button closes the panel without logging in.
        panel.ibTouristLogin.doubleClick { finish() }
        observeThirdLogin(this, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the panel, for example after LoginActivity has finished a login.
        if (AccountManager.isLogined()) finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onThirdLoginResult(viewModel, requestCode, data)
    }
}

/** Hands a Google or LINE sign-in result on to the server as a third-party login. */
internal fun onThirdLoginResult(viewModel: LoginViewModel, requestCode: Int, data: Intent?) {
    // Request codes other than the two sign-ins fall through with no effect.
    when (requestCode) {
        ThirdPartyLoginManager.RC_GOOGLE_SIGN_IN -> {
            // Reading the result of a failed sign-in task throws, and runCatching turns that into
            // null, so cancelled and failed sign-ins both end in the toast below.
            val token = runCatching { GoogleSignIn.getSignedInAccountFromIntent(data).result?.idToken }.getOrNull()
            // An empty token also counts as a failure; only a non-empty ID token reaches the
            // server.
            if (token.isNullOrEmpty()) showToast("Google sign-in failed")
            else viewModel.thirdLoginOrRegister(token, ThirdPartyLoginManager.GOOGLE)
        }
        ThirdPartyLoginManager.RC_LINE_SIGN_IN -> {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            val token = result.lineCredential?.accessToken?.tokenString
            // Both must hold: a SUCCESS response without an access token still shows the error.
            if (result.responseCode != LineApiResponseCode.SUCCESS || token.isNullOrEmpty()) {
                // Falls back to the fixed text when the SDK gives no message.
                showToast(result.errorData.message ?: "LINE sign-in failed")
            } else {
                viewModel.thirdLoginOrRegister(token, ThirdPartyLoginManager.LINE)
            }
        }
    }
}

/** A third-party login that succeeds tells the listeners and closes the page; a failure shows why. */
internal fun observeThirdLogin(activity: BaseActivity, viewModel: LoginViewModel) {
    // Launched in the activity's lifecycleScope, so collection ends with the activity.
    activity.lifecycleScope.launch {
        viewModel.loginSharedFlow.collect { state ->
            when (state) {
                is LoginUIState.thirdLoginOrRegisterSuccess -> {
                    // A new account goes on to the first-login pages with its login (SexFragment's LOGIN_RS).
                    if (state.thirdLoginResponse.supplyMsg) LoginActivity.startFirstLogin(activity, state.thirdLoginResponse.loginVO)
                    else AccountManager.getUserInfo()?.let { AccountManager.notifyLoginSuccess(it) }
                    // Finishes in both branches: a new account continues in LoginActivity's
                    // first-login pages, while a known account is simply done.
                    activity.finish()
                }
                is LoginUIState.thirdLoginOrRegisterFailed -> showToast(state.errorMsg)
                else -> {}
            }
        }
    }
}
