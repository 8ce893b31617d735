/*
 * Hosts the login navigation graph and finishes with RESULT_OK once the shared LoginViewModel
 * emits LoginSuccess on loginSharedFlow. The intent picks the start page: email by default, the
 * phone page for LoginType.PHONE, and the gender page whenever a LoginResponseData is passed,
 * which that page then gets as its LOGIN_RS argument. Fragments in the graph change the top bar
 * through setRegisterSuccess, setCodePage and setTopBgVisible, and isAbTest reports the experiment
 * flag fetched at start.
 */
package com.allarel.dawn.aigc.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.login.control.ILoginActivityControl
import com.allarel.dawn.aigc.login.databinding.ActivityRegisterBinding
import com.allarel.dawn.aigc.login.model.LoginType
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Email and phone login: hosts the login navigation graph (email and password, phone code, code
 * check, then the first-login pages) and closes once the account is logged in.
 */
class LoginActivity : BaseActivity(), ILoginActivityControl {

    companion object {
        /**
         * Int extra read in onCreate; a missing extra or any value other than
         * LoginType.PHONE.value starts on the email page.
         */
        const val EXTRA_LOGIN_TYPE = "login_type"

        fun start(context: Context, loginType: Int) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra(EXTRA_LOGIN_TYPE, loginType))
        }

        /** Opens the first-login pages for an account that a third-party sign-in has just created. */
        fun startFirstLogin(context: Context, login: LoginResponseData) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra(EXTRA_LOGIN_RS, login))
        }
        /**
         * The same key names the intent extra and the start page's argument, so the first-login
         * page reads it under one name.
         */
        private const val EXTRA_LOGIN_RS = "LOGIN_RS"
    }

    private lateinit var binding: ActivityRegisterBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    /**
     * Written only from loginAbShareFlow, so it stays false until the experiment result arrives.
     */
    private var isAbOpen = false
    private var registerSuccess = false
    private var codePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The graph is built only when there is no saved state; on recreation this code leaves the
        // NavHostFragment as it is.
        if (savedInstanceState == null) {
            val graph = navHost.navController.navInflater.inflate(R.navigation.login)
            if (intent.getIntExtra(EXTRA_LOGIN_TYPE, LoginType.EMAIL.value) == LoginType.PHONE.value) {
                graph.setStartDestination(R.id.fm_phone_login)
            }
            val login = intent.getParcelableExtra<LoginResponseData>(EXTRA_LOGIN_RS)
            // Checked after the phone choice, so a passed login wins: PHONE type together with a
            // LoginResponseData still starts on fm_sex_selector.
            if (login != null) graph.setStartDestination(R.id.fm_sex_selector)
            // The argument bundle is null when no login was passed.
            navHost.navController.setGraph(graph, login?.let { bundleOf(EXTRA_LOGIN_RS to it) })
        }
        binding.ivBack.doubleClick { onBackPressedDispatcher.onBackPressed() }
        binding.phoneBack.doubleClick { onBackPressedDispatcher.onBackPressed() }
        // Both collectors run in the activity's lifecycleScope and stop when it is destroyed.
        lifecycleScope.launch {
            viewModel.loginSharedFlow.collect { state ->
                if (state is LoginUIState.LoginSuccess) {
                    // The session is saved by the view model; listeners learn of it here.
                    AccountManager.getUserInfo()?.let { AccountManager.notifyLoginSuccess(it) }
                    // Lets a caller that started this activity for a result see that the login
                    // happened.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            // An exp of 1 turns the experiment on; any other value turns it off.
            viewModel.loginAbShareFlow.collect { state ->
                if (state is LoginUIState.LoginAbResultSuccess) isAbOpen = state.loginAb.exp == 1
            }
        }
        // Called only after both collectors have been launched in lifecycleScope.
        viewModel.getLoginAbInfo()
    }

    /** A finished registration keeps the back buttons away from the first-login pages. */
    fun setRegisterSuccess(success: Boolean) {
        registerSuccess = success
        binding.ivBack.visibility = if (success) View.GONE else View.VISIBLE
    }

    fun setCodePage(isCodePage: Boolean) {
        codePage = isCodePage
        // Order matters: once registerSuccess is true, the phone back button stays hidden even on
        // a code page.
        binding.phoneBack.visibility = if (isCodePage && !registerSuccess) View.VISIBLE else View.GONE
    }

    override fun setTopBgVisible(isVisible: Boolean) {
        binding.topBg.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Fragments read this through ILoginActivityControl; it is false until loginAbShareFlow has
     * reported.
     */
    override fun isAbTest(): Boolean = isAbOpen
}
