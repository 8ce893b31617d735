/*
 * Shows a list of Story items in a bottom sheet, using StoryAdapter. show() stores the list and a
 * simple-chat flag in the arguments before adding the fragment, and onViewCreated reads them back.
 * onStart configures the sheet to open fully expanded with no collapsed stop. Any hidden or
 * collapsed state dismisses the dialog, and a double click on the content forces the collapsed
 * state.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.adapter.StoryAdapter
import com.allarel.dawn.aigc.scene.square.databinding.SqStoryPickDialogNewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList

class StoryListDialog : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_TAG = "StoryListDialog"
        private const val KEY_STORIES = "story_list"
        private const val KEY_SIMPLE_CHAT = "simple_chat"
    }

    private lateinit var binding: SqStoryPickDialogNewBinding
    /**
     * Read from arguments in onViewCreated. A missing list becomes empty.
     */
    private var stories: List<Story>? = null
    private var showSimpleChat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SqStoryDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SqStoryPickDialogNewBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Found again on each onStart from the BottomSheetDialog's standard sheet container.
     */
    var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The callback added in the last onStart. It is removed before a new one is added, because
     * onStart can run more than once in the dialog's life.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onStart() {
        super.onStart()
        // The dialog can be dismissed by back and by a touch outside the sheet.
        setCancelable(true)

        dialog?.setCanceledOnTouchOutside(true)

        dialog?.window?.let {
            StatusBarUtil.darkMode(activity, false)
            // getColor is called on the resource id, so the navigation bar matches the list
            // background.
            it.navigationBarColor = R.color.sq_profile_list_bg.getColor()

        }

        //获取dialog布局
        bottomSheet = (dialog as BottomSheetDialog).delegate.findViewById(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
            sheet.layoutParams = layoutParams

            // With peekHeight 0 and skipCollapsed set, the sheet opens straight to expanded.
            // isHideable lets a drag-down move it to hidden.
            behavior = BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                peekHeight = 0
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.root.doubleClick {
            // Forcing collapsed triggers the callback below, so a double click on the content
            // dismisses the dialog.
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        sheetCallback?.let { behavior?.removeBottomSheetCallback(it) }
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Hidden and collapsed both end in dismissal, because the sheet has no
                        // collapsed stop that stays on screen.
                        safeDismiss()
                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        }.also { sheetCallback = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            stories = it.getParcelableArrayList<Story>(KEY_STORIES) ?: emptyList()
            showSimpleChat = it.getBoolean(KEY_SIMPLE_CHAT, false)
        }

        val recyclerViewMaxHeight =
            ScreenUtil.getScreenHeight(context) - SizeUtils.dp2px(88f)

        val adapter = StoryAdapter(showSimpleChat)
        // The adapter gets the child fragment manager, so anything it shows is scoped to this
        // dialog.
        adapter.fragmentManager = childFragmentManager

        binding.recyclerView.setMaxHeight(recyclerViewMaxHeight)
        binding.recyclerView.adapter = adapter

        stories?.let {
            // An empty or missing list leaves the adapter without data.
            if (it.isNotEmpty()) {
                adapter.setData(it)
            }
        }
    }

    /**
     * Arguments are set before showSafe adds the fragment, so onViewCreated can read them. KEY_TAG
     * is the fragment tag.
     */
    fun show(list: ArrayList<Story>, showSimpleChat: Boolean, fragmentManager: FragmentManager) {
        val args = Bundle().apply {
            putParcelableArrayList(KEY_STORIES, list)
            putBoolean(KEY_SIMPLE_CHAT, showSimpleChat)
        }
        arguments = args
        showSafe(manager = fragmentManager, tag = KEY_TAG)
    }
}
