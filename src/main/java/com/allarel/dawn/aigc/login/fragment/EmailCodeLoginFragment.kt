/*
 * The email code login step. The send button is enabled only for a non-blank address, and it sends
 * the trimmed address to LoginViewModel as sendVerifyCode with the email login type. The view
 * model answers on loginSharedFlow, and this page moves to the code page or to the set-password
 * page depending on the state it gets. The password-login link pops back to the page beneath.
 */
package com.allarel.dawn.aigc.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.FragmentEmailCodeLoginBinding
import com.allarel.dawn.aigc.login.model.LoginIntent
import com.allarel.dawn.aigc.login.model.LoginType
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.launch

/** Email code login (fm_email_code_login): a login code is sent to the address, then checked on the code page; a new address registers. */
class EmailCodeLoginFragment : BaseFragment() {

    private lateinit var binding: FragmentEmailCodeLoginBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the starting state for text already in the field, since doAfterTextChanged only
        // fires on later edits.
        binding.tvSendVerifyCode.isEnabled = binding.edEmail.text.isNotBlank()
        binding.edEmail.doAfterTextChanged {
            binding.tvSendVerifyCode.isEnabled = !it.isNullOrBlank()
            // INVISIBLE rather than GONE, so the clear button keeps its space.
            binding.ivEmailClear.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
        binding.ivEmailClear.doubleClick { binding.edEmail.text.clear() }
        binding.tvEmailPwdLogin.doubleClick { findNavController().popBackStack() }
        binding.tvSendVerifyCode.doubleClick {
            // Trimmed, so spaces around the address are not sent; a blank field never gets here
            // because the button is disabled.
            viewModel.handleIntent(LoginIntent.sendVerifyCode(LoginType.EMAIL.value, binding.edEmail.text.toString().trim()))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginSharedFlow.collect { state ->
                // A known address gets its login code; a new one first sets a password to register with.
                if (state == LoginUIState.VerifyLoginCode) {
                    // runCatching swallows the error navigate throws when the current page has no
                    // such action, for example when the state arrives while another page is on
                    // top.
                    runCatching { findNavController().navigate(R.id.action_email_login_verify_code) }
                } else if (state == LoginUIState.SetPassword) {
                    runCatching { findNavController().navigate(R.id.action_email_set_password) }
                }
            }
        }
    }
}
