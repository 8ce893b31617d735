/*
 * The code entry step for an email login or registration. It shows the address held in
 * LoginViewModel.username and sends the code as soon as the field holds six characters. The link
 * asks for a new code. A VerifyRegisterCodeSuccess on loginSharedFlow continues to the nickname
 * page.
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
import com.allarel.dawn.aigc.login.databinding.FragmentEmailVerifyCodeBinding
import com.allarel.dawn.aigc.login.model.LoginIntent
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.launch

/** The email code page (fm_email_verify_code): a full code is checked at once; the link sends a new one. */
class EmailVerifyCodeFragment : BaseFragment() {

    companion object {
        private const val CODE_LENGTH = 6
    }

    private lateinit var binding: FragmentEmailVerifyCodeBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailVerifyCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // username is the address entered in an earlier step, kept in the shared view model.
        binding.tvEmail.text = viewModel.username
        binding.edCode.doAfterTextChanged {
            binding.ivEmailClear.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            // Fires on each edit that leaves exactly six characters, so deleting one and typing it
            // again sends the code again; longer or shorter input is never sent.
            if (it?.length == CODE_LENGTH) viewModel.handleIntent(LoginIntent.VerifyCode(it.toString()))
        }
        binding.ivEmailClear.doubleClick { binding.edCode.text.clear() }
        binding.tvSendVerifyCode.doubleClick { viewModel.handleIntent(LoginIntent.reSendVerifyCode) }
        // A registration's code opens the first-login pages; a login's code closes the login.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginSharedFlow.collect { state ->
                if (state is LoginUIState.VerifyRegisterCodeSuccess) {
                    // runCatching drops the navigation error when this page is no longer the
                    // current destination.
                    runCatching { findNavController().navigate(R.id.action_update_user_nickname) }
                }
            }
        }
    }
}
