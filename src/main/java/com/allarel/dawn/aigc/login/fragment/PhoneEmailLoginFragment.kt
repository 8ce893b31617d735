/*
 * Sets up the login screen shell by inflating its binding layout and restyling the host window's
 * status and navigation bars once the view exists. It then places an EmailLoginFragment into its
 * container through the child fragment manager, so the child's lifecycle follows this fragment.
 */
package com.allarel.dawn.aigc.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.FragmentPhoneEmailLoginBinding

class PhoneEmailLoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPhoneEmailLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneEmailLoginBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is detached, activity is null and window styling is skipped.
        activity?.window?.run {
            setStatusBarStyle(this, false)
            setNvaStyle(this, false)
        }
        // The child is added when the container holds none yet, with the email form shown first
        // inside R.id.container.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = EmailLoginFragment()
            // commitAllowingStateLoss commits even after state is saved, so the transaction can be
            // lost on restore; the null check then adds the child again.
            childFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitAllowingStateLoss()
        }
    }

}
