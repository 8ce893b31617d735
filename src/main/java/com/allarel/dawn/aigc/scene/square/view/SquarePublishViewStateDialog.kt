/*
 * Bottom sheet that lets the user mark a post as public or private and passes the choice to
 * selectBlock. onCreateView inflates the binding, and onViewCreated wires both rows and then calls
 * update to show a check mark on the current choice. Tapping a row sets isPublic, dismisses the
 * sheet, and then invokes selectBlock with the new value.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SquareDialogPublishViewStateBinding

//发布页面个人可见选项
class SquarePublishViewStateDialog(
    private var isPublic: Boolean = true,
    private val selectBlock: ((Boolean) -> Unit)? = null
) : CommonBottomSheetDialog() {
    
    private lateinit var binding: SquareDialogPublishViewStateBinding
    
    /**
     * Shows publishSelected when isPublic is true and privateSelected otherwise. It reads binding,
     * so it can only run after onCreateView.
     */
    private fun update() {
        if (isPublic) {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private)
            binding.publicImg.setImageResource(R.drawable.ic_public_state_private)
            binding.privateSelected.visibility = View.GONE
            binding.publishSelected.visibility = View.VISIBLE
        } else {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private)
            binding.publicImg.setImageResource(R.drawable.ic_public_state_private)
            binding.privateSelected.visibility = View.VISIBLE
            binding.publishSelected.visibility = View.GONE
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SquareDialogPublishViewStateBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a callback the choice could not be delivered, so the sheet closes itself at once
        // and no row listeners are attached.
        if (selectBlock == null) {
            this@SquarePublishViewStateDialog.safeDismiss(true)
            return
        }
        binding.privateLayout.doubleClick {
            isPublic = false
            safeDismiss()
            selectBlock?.invoke(isPublic)
        }
        binding.publicLayout.doubleClick {
            isPublic = true
            safeDismiss()
            selectBlock?.invoke(isPublic)
        }
        update()
    }
}
