/*
 * Shows a bottom sheet with a title and a list taken from coinDesc. coinDesc is read only once, in
 * init, so it must be set before the view is created, and later changes are not shown. The top
 * view and the close icon both close the sheet through onCloseClick.
 */
package com.allarel.dawn.aigc.reward.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.utils.dismissDialog
import com.allarel.dawn.aigc.base.utils.getResColor
import com.allarel.dawn.aigc.base.utils.setOnSingleClick
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.CoinDesc
import com.allarel.dawn.aigc.reward.adapter.CoinDescribeAdapter
import com.allarel.dawn.aigc.reward.databinding.CoinDescribeBinding

class ChargePromptDialog : BaseBottomSheetDialog() {
    private lateinit var binding: CoinDescribeBinding
    var coinDesc: CoinDesc? = null
    /**
     * Created on first access in init and then kept for the life of this dialog instance.
     */
    private val adapter: CoinDescribeAdapter by lazy {
        CoinDescribeAdapter()
    }

    override fun getNavigationBarColor(): Int {
        return getResColor(R.color.color_F5F6FA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoinDescribeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // With no context, all setup is skipped, leaving the clicks unwired, the title unset and
        // the list empty.
        context ?: return
        setOnSingleClick(binding.viewTop, block = this::onCloseClick)
        setOnSingleClick(binding.imgClose, block = this::onCloseClick)
        // A null coinDesc or a null title leaves the title blank.
        binding.tvTitle.text = coinDesc?.title ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // When detail is null, setData is never called and the list stays empty.
        coinDesc?.detail?.let { adapter.setData(it) }
    }

    internal fun onCloseClick(v: View) {
        dismissDialog(this, true)
    }
}
