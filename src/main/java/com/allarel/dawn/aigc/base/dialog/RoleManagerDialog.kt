/*
 * Shows a bottom sheet of role actions where every tap ends in safeDismiss. onCreateView inflates
 * the binding and onViewCreated then wires the clicks, so init needs the binding to be set first.
 * The backdrop and cancel dismiss directly, while the three edit entries go through the public
 * dismissOnEdit methods, which dismiss the same way. When the activity has a navigation bar, an
 * insets listener on the decor view lifts the content above it.
 */
package com.allarel.dawn.aigc.base.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.allarel.dawn.aigc.base.databinding.DialogRoleManagerBinding
import com.allarel.dawn.aigc.base.utils.DisplayCutoutUtils
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setOnSingleClick

class RoleManagerDialog : BaseBottomSheetDialog() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRoleManagerBinding


    private fun onCancleClick(view: View) {
        safeDismiss(this)
    }


    private fun onEditRoleClick(view: View) {
        dismissOnEditRole(view)
    }

    private fun onEditRoleWorkClick(view: View) {
        dismissOnEditRoleWork(view)
    }

    private fun onEditRoleEncounterClick(view: View) {
        dismissOnEditRoleEncounter(view)
    }


    fun dismissOnEditRole(view: View) {
        safeDismiss(this)
    }



    fun dismissOnEditRoleWork(view: View) {
        safeDismiss(this)
    }

    fun dismissOnEditRoleEncounter(view: View) {
        safeDismiss(this)
    }

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    // Pads the view by the bottom system window inset and consumes the insets.
    private fun applyBottomInset(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
        // Consumed insets are not passed on to child views, so the bottom padding is applied once,
        // on the decor view only.
        return insets.consumeSystemWindowInsets()
    }

    private fun init() {
        setOnSingleClick(binding.viewSite) { safeDismiss(this) }
        setOnSingleClick(binding.tvEditRole, block = this::onEditRoleClick)
        setOnSingleClick(binding.tvEditRoleWork, block = this::onEditRoleWorkClick)
        setOnSingleClick(binding.tvEditRoleEncounter, block = this::onEditRoleEncounterClick)
        setOnSingleClick(binding.cancel, block = this::onCancleClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRoleManagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        window?.let { w ->
            activity?.takeIf { ac -> DisplayCutoutUtils.hasNavigationBar(ac) }?.let {
                ViewCompat.setOnApplyWindowInsetsListener(
                    w.decorView,
                    this::applyBottomInset
                )
            }
        }
        init()

    }


}
