/*
 * Bottom sheet that shows the character explanation layout. The binding is inflated in
 * onCreateView, and the close view calls safeDismiss(true) through a debounced click. Dragging is
 * turned off when the sheet starts, and a tap outside cancels it. onViewCreated applies window
 * insets to the root, which relies on the binding already being assigned.
 */
package com.allarel.dawn.aigc.scene.role.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.scene.role.databinding.RoleCharacterExplainBinding

class CharacterExplainDialog : BaseBottomSheetDialog() {

    /**
     * Assigned in onCreateView, so it is ready before onViewCreated reads it.
     */
    private lateinit var binding: RoleCharacterExplainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoleCharacterExplainBinding.inflate(inflater)
        // debounceClick filters rapid repeat taps before the dismiss runs.
        binding.closeView.debounceClick {
            safeDismiss(true)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 禁止滑动交互
        behavior?.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyWindowInsets()
        //点击外部空白可以消失
        dialog?.setCanceledOnTouchOutside(true)
    }

}
