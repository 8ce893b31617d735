/*
 * Shows a dialog reporting a failed login, worded according to network state. onCreate inflates
 * the layout, binds it, and then runs init. init wires the confirm button to dismiss the dialog
 * and picks the message.
 */
package com.allarel.dawn.aigc.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.login.databinding.LoginFailedDialogBinding
import com.allarel.dawn.aigc.res.R

class LoginFailedDialog(context: Context) :
    AppCompatDialog(context, R.style.dialog) {

    /**
     * Assigned in onCreate before init runs, so touching it earlier would throw.
     */
    private lateinit var binding: LoginFailedDialogBinding

    private fun init(){
        binding.tvLoginFailedConfirm.doubleClick {
            this.safeDismiss()
        }
        // The message is chosen once at creation: a login-failure text when connected, otherwise a
        // network-error text. It does not change if connectivity changes while the dialog is
        // showing.
        if (NetworkUtils.isConnected()) {
            binding.tvContent.text = getString(com.allarel.dawn.aigc.base.R.string.GAILogin_AuthPresenter_loginFail_message)
        }else{
            binding.tvContent.text = getString(com.allarel.dawn.aigc.base.R.string.GAISearch_ComprehensiveVC_networkError)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, which is why InflateParams is suppressed.
        val view = LayoutInflater.from(context)
            .inflate(com.allarel.dawn.aigc.login.R.layout.login_failed_dialog, null)
        setContentView(view)
        binding = LoginFailedDialogBinding.bind(view)
        init()
    }

    companion object {
        private const val TAG = "LoginFailedDialog"
    }



}
