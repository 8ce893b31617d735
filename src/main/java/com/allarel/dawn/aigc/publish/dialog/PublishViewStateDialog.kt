/*
 * A bottom sheet that lets the user mark a post as public or private. The current choice is held
 * in isPublic. update() draws both rows from it once the view exists. Tapping a row sets isPublic,
 * dismisses the sheet and then passes the new value to selectBlock, so the caller only ever learns
 * the option the user picked.
 */
package com.allarel.dawn.aigc.publish.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.databinding.DialogPublishViewStateBinding

/**
 * isPublic is the initially highlighted option and is overwritten by the tapped row; selectBlock
 * defaults to a no-op, so a dialog built without it still closes but reports nothing.
 */
class PublishViewStateDialog(private var isPublic: Boolean = true, private val selectBlock: (isPublic: Boolean) -> Unit = {}) :
    CommonBottomSheetDialog() {

    // Assigned in onCreateView; any access before the view is inflated throws.
    private lateinit var binding: DialogPublishViewStateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPublishViewStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.privateLayout.doubleClick {
            isPublic = false
            // Dismissal comes before the callback, and update() is not re-run because the sheet is
            // closing, so the rows are never repainted after a tap.
            safeDismiss()
            selectBlock.invoke(isPublic)
        }
        binding.publicLayout.doubleClick {
            isPublic = true
            safeDismiss()
            selectBlock.invoke(isPublic)
        }
        // Paints the state passed to the constructor; it must run after binding is assigned.
        update()
    }

    // Exactly one row is drawn as selected, with the select icon, white text and a visible marker,
    // while the other gets the normal icon and grey text; for example isPublic = true shows
    // publishSelected and hides privateSelected.
    private fun update() {
        if (isPublic) {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private_normal)
            binding.privateTxt.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))

            binding.publicImg.setImageResource(R.drawable.ic_public_state_public_select)
            binding.publicTxt.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))

            binding.privateSelected.visibility = View.GONE
            binding.publishSelected.visibility = View.VISIBLE
        } else {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private_select)
            binding.privateTxt.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))

            binding.publicImg.setImageResource(R.drawable.ic_public_state_public_normal)
            binding.publicTxt.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))

            binding.privateSelected.visibility = View.VISIBLE
            binding.publishSelected.visibility = View.GONE
        }
    }

}
