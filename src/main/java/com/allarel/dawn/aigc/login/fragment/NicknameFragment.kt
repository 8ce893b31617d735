/*
 * First-login nickname step. The register button is enabled only for non-blank text, and it sends
 * the trimmed nickname with the current userId through userInfoUpdate. Success arrives as
 * LoginSuccess on updateInfoSharedFlow and moves on to the birthday page. A failure arrives as
 * UserInfoUpdateFailed on loginSharedFlow and shows its message under the field until the next
 * edit. Skip goes on without saving.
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
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.NicknameFragmentBinding
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.allarel.dawn.aigc.login.model.UpdateUserInfoType
import kotlinx.coroutines.launch

/** First-login page (fm_update_user_nickname): the new account's nickname is saved, then on to the birthday. */
class NicknameFragment : BaseFragment() {

    private lateinit var binding: NicknameFragmentBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NicknameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled at the start, because the listener below only reacts to edits.
        binding.tvResister.isEnabled = false
        binding.edNickname.doAfterTextChanged {
            binding.tvResister.isEnabled = !it.isNullOrBlank()
            // Any edit hides the last error message.
            binding.tvNicknameError.visibility = View.GONE
            binding.ivEmailClear.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
        binding.ivEmailClear.doubleClick { binding.edNickname.text.clear() }
        binding.tvResister.doubleClick {
            val body = UserUpdateRequestBody(nickname = binding.edNickname.text.toString().trim(), userId = viewModel.currLoginData?.userId)
            viewModel.userInfoUpdate(body, UpdateUserInfoType.NICKNAME)
        }
        binding.tvSkip.doubleClick { toBirthday() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateInfoSharedFlow.collect { if (it is LoginUIState.LoginSuccess) toBirthday() }
        }
        // A second collector is needed because success and failure come on different flows of the
        // same view model.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginSharedFlow.collect { state ->
                if (state is LoginUIState.UserInfoUpdateFailed) {
                    binding.tvNicknameError.text = state.errorMsg
                    binding.tvNicknameError.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun toBirthday() {
        // runCatching drops the navigation error when the current page has no such action.
        runCatching { findNavController().navigate(R.id.action_update_user_birthday) }
    }
}
