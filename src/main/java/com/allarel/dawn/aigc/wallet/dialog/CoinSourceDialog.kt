/*
 * Bottom sheet that lists coin validity rows through a CoinDetailAdapter. The companion show
 * builds the dialog, passes the rows to the adapter, and then shows it. The adapter is created
 * together with the dialog, so the rows are already in place when onCreateView attaches it to the
 * list. The sheet closes from the info view's close action or an outside tap, cannot be dragged,
 * and reports dark mode.
 */
package com.allarel.dawn.aigc.wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.bean.ValidityDetail
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinDialogSourceBinding

private const val TAG = "ChatMoreDialog"

class CoinSourceDialog : BaseBottomSheetDialog() {

    private val adapter = CoinDetailAdapter()
    private lateinit var binding: MemberCoinDialogSourceBinding

    companion object {

        fun show(data: List<ValidityDetail>, manager: FragmentManager) {
            CoinSourceDialog().apply {
                setData(data)
                show(manager, "coin_detail")
            }
        }

    }

    /**
     * The rows are held only by the adapter and are not saved in the arguments.
     */
    private fun setData(data: List<ValidityDetail>) {
        adapter.setData(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setCanceledOnTouchOutside(true)
        binding = MemberCoinDialogSourceBinding.inflate(inflater).apply {
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding follows the system bars, keeping the list above the
                // navigation bar while the other sides keep their layout padding.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
                insets
            }
            coinInfoView.setOnCloseClick {
                safeDismiss()
            }

            recyclerView.addItemDecoration(CoinSourceDecor())
            recyclerView.setAdapter(adapter)

        }
        // Rows are not kept across recreation, so a restored sheet closes instead of showing empty.
        if (savedInstanceState != null) {
            safeDismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, where the sheet behavior is used; with dragging off, the sheet
        // closes only by the close action or an outside tap.
        behavior?.setDraggable(false)
    }

    override fun isDarkModel(): Boolean {
        return true
    }
}
