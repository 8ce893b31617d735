/*
 * Password step of an email registration. The entered password is stored in
 * LoginViewModel.password, and sendRegisterVerifyCode is sent with the view model's loginType and
 * username. Unlike the other steps, it watches the mUiState LiveData, and on
 * GetVerifyRegisterCodeSuccess it goes to the code page.
 */
package com.allarel.dawn.aigc.login.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.FragmentSetPasswordBinding
import com.allarel.dawn.aigc.login.model.LoginIntent
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel

/** A new email account's password (fm_set_password); a register code is then sent to the address. */
class SetPasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentSetPasswordBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVerify.text = viewModel.username
        // Sets the starting state for a password already in the field; the listener only covers
        // later edits.
        binding.btnSetPwd.isEnabled = binding.edPassword.text.isNotEmpty()
        binding.edPassword.doAfterTextChanged {
            binding.btnSetPwd.isEnabled = !it.isNullOrEmpty()
            binding.ivPasswordClear.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
        binding.ivPasswordClear.doubleClick { binding.edPassword.text.clear() }
        binding.ivPasswordHide.doubleClick {
            // The icon's isSelected doubles as the flag: selected means the password is shown.
            val show = !binding.ivPasswordHide.isSelected
            binding.ivPasswordHide.isSelected = show
            // Both variations keep TYPE_CLASS_TEXT; the cursor is moved back to the end after the
            // type changes.
            binding.edPassword.inputType = InputType.TYPE_CLASS_TEXT or
                if (show) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.edPassword.setSelection(binding.edPassword.length())
        }
        binding.btnSetPwd.doubleClick {
            // Not trimmed, so spaces count as part of the password.
            viewModel.password = binding.edPassword.text.toString()
            viewModel.handleIntent(LoginIntent.sendRegisterVerifyCode(viewModel.loginType, viewModel.username))
        }
        // The destination check keeps the action from being taken while another page is current.
        viewModel.mUiState.observe(viewLifecycleOwner) { state ->
            if (state == LoginUIState.GetVerifyRegisterCodeSuccess && findNavController().currentDestination?.id == R.id.fm_set_password) {
                findNavController().navigate(R.id.action_email_reigist_verify_code)
            }
        }
    }
}
