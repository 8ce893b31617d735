/*
 * Bottom sheet for choosing whether something is public or private. Tapping either option sets
 * isPublic, dismisses the sheet, then passes the choice to selectBlock. When isRevise and
 * isFristPublic are both true, both taps are ignored and update draws a locked look instead.
 * update runs once, from onViewCreated; taps dismiss the sheet rather than redrawing it.
 */
package com.allarel.dawn.aigc.scene.role.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.scene.role.R
import com.allarel.dawn.aigc.scene.role.databinding.NewRoleDialogPublishViewStateBinding

class PublishViewStateDialog(
    private var isFristPublic: Boolean = true,   //是否是第一次保存
    private var isPublic: Boolean = true,   //当前状态
    private var isRevise: Boolean = true,  //是否是revise
    private val selectBlock: (isPublic: Boolean) -> Unit = {},
) : CommonBottomSheetDialog() {

    // Assigned in onCreateView; reading it before then throws.
    private lateinit var binding: NewRoleDialogPublishViewStateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NewRoleDialogPublishViewStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyWindowInsets()
        // Dismissing by an outside tap closes the sheet without calling selectBlock.
        dialog?.setCanceledOnTouchOutside(true)

        binding.privateLayout.doubleClick {
            //不能操作的情况
            if (isRevise && isFristPublic) {
                return@doubleClick
            }

            isPublic = false
            // The sheet is dismissed before the callback, so the callback runs with the sheet
            // already closing.
            safeDismiss()
            selectBlock.invoke(isPublic)
        }
        binding.publicLayout.doubleClick {
            //不能操作的情况
            if (isRevise && isFristPublic) {
                return@doubleClick
            }

            isPublic = true
            safeDismiss()
            selectBlock.invoke(isPublic)
        }

        update()
    }

    private fun update() {

        // Locked case: only the private row is greyed and its marker hidden; the public row keeps
        // its layout defaults because of the early return.
        if (isRevise && isFristPublic) {
            binding.privateTxt.setTextColor(getColor(R.color.color_666666))
            binding.privateSelected.visibility = View.INVISIBLE
            binding.privateImg.setImageResource(R.drawable.ic_publish_isrevise_select_icon)
            return
        }

        // Both branches set the same images and colours; only which selection marker is visible
        // differs, e.g. true shows publishSelected and hides privateSelected.
        if (isPublic) {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private)
            binding.privateTxt.setTextColor(getColor(R.color.color_DCDCDC))
            binding.publicImg.setImageResource(R.drawable.ic_public_state_public)
            binding.publicTxt.setTextColor(getColor(R.color.color_DCDCDC))

            binding.privateSelected.visibility = View.INVISIBLE
            binding.publishSelected.visibility = View.VISIBLE
        } else {
            binding.privateImg.setImageResource(R.drawable.ic_public_state_private)
            binding.privateTxt.setTextColor(getColor(R.color.color_DCDCDC))
            binding.publicImg.setImageResource(R.drawable.ic_public_state_public)
            binding.publicTxt.setTextColor(getColor(R.color.color_DCDCDC))

            binding.privateSelected.visibility = View.VISIBLE
            binding.publishSelected.visibility = View.INVISIBLE
        }
    }
}
