/*
 * A bottom sheet for choosing a topic from a paged list, with a search field above it. It refuses
 * to show without a selectTopicCallBack, dismissing itself in onViewCreated before any listeners
 * are wired. Paging state (currentPage) and search state (searchKey) are the shared fields that
 * the load-more listener and the text handlers update. onStart attaches a sheet callback that
 * forces the sheet open whenever a drag begins, and onDismiss forwards every dismissal to
 * onDismissListener.
 */
package com.allarel.dawn.aigc.publish.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.allarel.dawn.aigc.base.dialog.BaseBottomTranSheetDialog
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.adapter.SelectTopicAdapter
import com.allarel.dawn.aigc.publish.databinding.DialogSelectTopicBinding
import com.allarel.dawn.aigc.serviceapi.publish.SelectTopicCallBack
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The callback must be assigned before the view is created, because onViewCreated checks it and
 * closes the dialog when it is null.
 */
class SelectTopicDialog(
    var selectTopicCallBack: SelectTopicCallBack? = null
) : BaseBottomTranSheetDialog() {

    companion object {
        private const val TAG = "SelectMusicDialog"
    }

    private lateinit var binding: DialogSelectTopicBinding

    /**
     * Called after super.onDismiss, including for the self-dismissal that happens when no callback
     * was supplied.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Created on first access inside init() and kept as the single adapter for the dialog's
     * lifetime.
     */
    private val selectTopicAdapter by lazy {
        SelectTopicAdapter(R.layout.item_topic_list)
    }

    /**
     * Pages are numbered from 1; the counter only advances when the list already holds items.
     */
    private var currentPage = 1
    private var searchKey: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSelectTopicBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.i(TAG, "onDismiss()")
        onDismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        behavior?.addBottomSheetCallback(mBottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips init(), so a dialog without a callback never gets list, search or
        // close handlers.
        if (selectTopicCallBack == null) {
            safeDismiss(true)
            return
        }

        dialog?.window?.run {
            navigationBarColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            // navigationBarDividerColor exists only from API 28, hence the version guard around
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            }
        }
        init()
    }

    // Keeps the sheet expanded as soon as the user starts dragging it
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            // Switching to STATE_EXPANDED as soon as dragging starts keeps the sheet open instead
            // of letting it follow the drag downward.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun init() {
        binding.run {
            ivClose.doubleClick {
                safeDismiss()
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = selectTopicAdapter
            }
            // Only load-more paging adds rows; pull-to-refresh is off.
            smartResfreshLayout.setEnableLoadMore(true)
            smartResfreshLayout.setEnableRefresh(false)
            smartResfreshLayout.setOnLoadMoreListener {
                Logger.d(TAG, "onLoadMore()")
                // Turning load-more off while a page is requested stops repeated triggers from
                // starting overlapping loads.
                binding.smartResfreshLayout.setEnableLoadMore(false)
                // If the list is still empty, page 1 is requested again; with items shown, page 1
                // becomes 2.
                if (!selectTopicAdapter.data.isNullOrEmpty()) {
                    currentPage++
                }
                onLoadMoreData()
            }
        }

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit with the untrimmed text, while the search key action passes
                // trimmed text; for example " cat " is stored as typed here but as "cat" on
                // search.
                searchUser(binding.edSearch.text.toString())
            }
        })

        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchUser(binding.edSearch.text.toString().trim())
                KeyboardUtils.hideSoftInput(binding.edSearch)
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the keyboard is hidden.
            false
        }
    }

    private fun onLoadMoreData() {

    }

    private fun searchUser(searchKey: String) {
        // Replaces the stored key with the latest text from either the text watcher or the search
        // action.
        this.searchKey = searchKey
    }
}
