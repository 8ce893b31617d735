/*
 * Bottom sheet that shows a list of resource prices in a price intro view and closes at once when
 * there is nothing to show. The list arrives through the constructor, so only the instance the
 * caller builds holds it. A sheet that the system recreates through the no-argument constructor
 * gets null and dismisses in onViewCreated.
 */
package com.allarel.dawn.aigc.wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.my.member.databinding.DialogMemberCoinPriceIntroBinding

class MemberCoinPriceIntroDialog(private val priceIntroList: List<ResourcePriceResp>? = null) :
    BaseBottomSheetDialog() {

    private lateinit var binding: DialogMemberCoinPriceIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogMemberCoinPriceIntroBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty list dismisses the sheet before any insets or click handlers are set up.
        if (priceIntroList.isNullOrEmpty()) {
            safeDismiss(true)
            return
        }
        // Insets go on the intro container so that its content clears the system bars.
        binding.rlIntroView.applyWindowInsets()
        init()
    }

    override fun onStart() {
        super.onStart()
        // Dragging is disabled once the sheet behavior is available in onStart.
        behavior?.setDraggable(false)
    }

    private fun init() {
        binding.priceIntroView.binding.ivClose.doubleClick {
            safeDismiss()
        }
        // The list passed here has already been checked to be non-empty in onViewCreated.
        binding.priceIntroView.setData(priceIntroList)
    }
}
