/*
 * Shows the half-screen login panel inside flContainer and routes its buttons. Email and the large
 * button open LoginActivity on its email page, and the mobile button opens it on its phone page.
 * Google and LINE go through ThirdPartyLoginManager, and close or the tourist button just finish.
 * The sign-in result comes back through onActivityResult to onThirdLoginResult, and
 * observeThirdLogin reacts to the server's answer. onResume closes the page once an account is
 * logged in, which covers a login finished in LoginActivity.
 */
package com.allarel.dawn.aigc.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.ThirdPartyLoginManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.login.databinding.ActivityHalfScreenLoginBinding
import com.allarel.dawn.aigc.login.databinding.FragmentLoginHalfBinding
import com.allarel.dawn.aigc.login.model.LoginType
import com.allarel.dawn.aigc.login.model.LoginViewModel

/**
 * The half-screen login (route /gai/login/LoginHalfActivity), opened over a page that needs an
 * account: the same ways in as the full panel, and a close button.
 */
class LoginHalfActivity : BaseActivity() {

    private lateinit var binding: ActivityHalfScreenLoginBinding
    private lateinit var panel: FragmentLoginHalfBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    /**
     * Lazy, so it is only built when a Google or LINE button is tapped.
     */
    private val thirdPartyLogin by lazy { ThirdPartyLoginManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHalfScreenLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        panel = FragmentLoginHalfBinding.inflate(layoutInflater, binding.flContainer, true)
        panel.ivClose.doubleClick { finish() }
        panel.ibLoginEmail.doubleClick { LoginActivity.start(this, LoginType.EMAIL.value) }
        panel.ibMobileLogin.doubleClick { LoginActivity.start(this, LoginType.PHONE.value) }
        panel.flBigLogin.doubleClick { LoginActivity.start(this, LoginType.EMAIL.value) }
        panel.ibLoginGoogle.doubleClick { thirdPartyLogin.login(ThirdPartyLoginManager.GOOGLE) }
        panel.ibLoginLine.doubleClick { thirdPartyLogin.login(ThirdPartyLoginManager.LINE) }
        panel.ibTouristLogin.doubleClick { finish() }
        // Called in onCreate, so the collector runs for the whole life of the activity.
        observeThirdLogin(this, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // When LoginActivity finishes after a login, this page resumes, sees the account and
        // closes as well.
        if (AccountManager.isLogined()) finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code picks Google or LINE; onThirdLoginResult ignores any other code.
        onThirdLoginResult(viewModel, requestCode, data)
    }
}
