/*
 * Shows a dark bottom sheet for changing a character's outfit, either by typing a description on
 * the first tab or by picking a clothes image on a second tab. The second tab exists only when a
 * non-empty clothes list is passed in. show packs the list and the two ids into the fragment
 * arguments and sets the listener on the instance, and init reads the arguments back once the view
 * exists. Text edits, tab switches and image picks all call checkReplace, which enables the
 * confirm button and sets its spacing for the current tab. Confirming sends a RoleClothes to the
 * listener and dismisses the sheet.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.CommonBottomSheetDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.scene.chat.adapter.ClothesImageAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.DialogChatReplacementBinding
import com.allarel.dawn.aigc.scene.chat.http.Clothes
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes
import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.text.BaseText

class ChatReplacementDialog : CommonBottomSheetDialog() {
    companion object {
        const val TAG = "ChatReplacementDialog"
        const val CLOTHES_LIST = "clothesList"

        /**
         * The "npc_id" and "story_id" keys written here must match the ones init reads, or both
         * ids become null there.
         */
        fun show(
            fragmentManager: FragmentManager,
            clothesList: ArrayList<Clothes>?,
            npcId: String?,
            storyId: String?,
            onReplacementClickListener: OnReplacementClickListener?,
        ) {
            val dialog = ChatReplacementDialog()
            dialog.onReplacementClickListener = onReplacementClickListener
            val bundle = Bundle()
            bundle.putParcelableArrayList(CLOTHES_LIST, clothesList)
            bundle.putString("npc_id", npcId)
            bundle.putString("story_id", storyId)
            dialog.arguments = bundle
            dialog.showSafe(fragmentManager, TAG)
        }
    }

    private lateinit var binding: DialogChatReplacementBinding
    /**
     * Holds the selected tab position: 0 is the text description tab and 1 is the image tab. It
     * starts at 0 because the description tab is always added first.
     */
    private var index = 0
    private var npcId: String? = ""
    private var storyId: String? = ""
    var onReplacementClickListener: OnReplacementClickListener? = null
    private val clothesImageAdapter: ClothesImageAdapter by lazy { ClothesImageAdapter() }
    /**
     * Holds the last picked clothes. The confirm button does not read this field; it asks the
     * adapter for the selection at click time.
     */
    private var selectedItem: Clothes? = null

    override fun isDarkModel(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogChatReplacementBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Paired with the PageView event in onViewCreated, so each shown sheet reports an open and
        // a close for the same page name.
        StatisticsUtil.pageEvent("CloseView", "", "换装-浮窗")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsUtil.pageEvent("PageView", "", "换装-浮窗")
        (dialog)?.setCanceledOnTouchOutside(true)
        // Bottom padding takes the bottom inset of system bars, keyboard and cutout combined, so
        // the confirm button stays above whichever of them is tallest.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        init()
    }

    private fun init() {
        binding.ivClose.doubleClick {
            safeDismiss()
        }
        // Each edit re-runs checkReplace, so the button turns on as soon as the trimmed text is
        // non-empty.
        binding.edReplacementTxt.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkReplace()
            }
        })

        binding.apply {
            // The setters only configure BaseText, and bind must come last to apply 15sp text to
            // all tabs, with bold only on the selected tab.
            val baseText = BaseText::class.java.newInstance()
            baseText.bindTabLayout(tabLayout)
            baseText.setNormalTextSize_2(15F)
                .setSelectTextSize_2(15F)
                .setNormalTextBold_2(false)
                .setSelectTextBold_2(true)
                .bind()
            binding.tabLayout.apply {
                // Added before any other tab so the description tab gets position 0, which index
                // and checkReplace treat as the text mode.
                addTab(this.newTab().setText(getString(R.string.Story_ChangeClothes_Illustration_Description_Tab_250)))
            }
            npcId = arguments?.getString("npc_id")
            storyId = arguments?.getString("story_id")

            // On API 33 and above the typed getter is used; older releases fall back to the
            // deprecated untyped one.
            val clothesList: ArrayList<Clothes>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(CLOTHES_LIST, Clothes::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList(CLOTHES_LIST)
            }

            // 如果有换装图片 就可以切换
            if (clothesList != null && clothesList.isNotEmpty()) {
                binding.tabLayout.apply {
                    addTab(this.newTab().setText(getString(R.string.Story_ChangeClothes_Illustration_Slect_Tab_250)))
                }
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // index must be updated before checkReplace, because checkReplace branches on
                    // it.
                    index = tab?.position ?: 0
                    checkReplace()
                    when (tab?.position) {
                        0 -> {
                            binding.rvReplacementSimple.isGone = true
                            binding.edReplacementTxt.isVisible = true
                        }
                        1 -> {
                            // The text field is hidden on the image tab, so the keyboard is closed
                            // first to keep it from covering the list.
                            KeyboardUtils.hideSoftInput(binding.tabLayout)
                            binding.rvReplacementSimple.isGone = false
                            binding.edReplacementTxt.isVisible = false
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            // Each pick is stored and the button state is checked again.
            clothesImageAdapter.onItemPreview = (object :
                ClothesImageAdapter.OnImageSelectPreviewListener {
                override fun onImageSelect(clothes: Clothes) {
                    selectedItem = clothes
                    checkReplace()
                }
            })
            binding.rvReplacementSimple.apply {
                this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = clothesImageAdapter
            }
            // Only a non-empty list is submitted, and position 0 is handed to setSelectImage right
            // after it.
            if (clothesList != null && clothesList.isNotEmpty()) {
                clothesImageAdapter.submitList(clothesList)
                clothesImageAdapter.setSelectImage(0)
            }
        }

        binding.teReplacement.debounceClick {
            if (index == 0) {
                val map = linkedMapOf<String, String>()
                // toString on a null id gives the text "null", so a missing npc id is logged as
                // "null", not as an empty string.
                map["npc_id"] = npcId.toString()
                map["story_id"] = storyId.toString()
                StatisticsUtil.clickEvent("立即换装-描述换装", null, "换装-浮窗", map)
                // The description is trimmed, which matches the check in checkReplace that enabled
                // the button.
                val content = binding.edReplacementTxt.editView.text.toString().trim()
                onReplacementClickListener?.onTextReplacement(
                    RoleClothes(
                        changeType = 1,
                        clothesDesc = content
                    )
                )
                safeDismiss()
            } else {
                // If the adapter has no selection, the click does nothing and the sheet stays
                // open.
                val item = clothesImageAdapter.getSelectedItem()
                if (item != null) {
                    val map = linkedMapOf<String, String>()
                    map["npc_id"] = npcId.toString()
                    map["story_id"] = storyId.toString()
                    map["cloth_id"] = item.clothesId.toString()
                    StatisticsUtil.clickEvent("立即换装-便捷换装", null, "换装-浮窗", map)
                    onReplacementClickListener?.onImgReplacement(
                        RoleClothes(
                            changeType = 2,
                            clothesId = item.clothesId
                        )
                    )
                    safeDismiss()
                }
            }
        }
    }

    /**
     * Recomputes the confirm button for the current tab. Example: on tab 0 with text "  ", trim
     * gives "", so the button is disabled and its top margin is 44dp. On tab 1 with an image
     * selected, the button is enabled and its margin is 62dp. The cast needs the button's parent
     * to be a LinearLayout. The layout params are assigned back so the new margin is applied.
     */
    private fun checkReplace() {
        val lp =
            binding.teReplacement.layoutParams as LinearLayout.LayoutParams
        if (index == 0) {
            lp.topMargin = 44.getDp()
            val content = binding.edReplacementTxt.editView.text.toString().trim()
            binding.teReplacement.isEnabled = content.isNotEmpty()
        } else {
            selectedItem = clothesImageAdapter.getSelectedItem()
            binding.teReplacement.isEnabled = selectedItem != null
            lp.topMargin = 62.getDp()
        }
        binding.teReplacement.layoutParams = lp
    }

    /**
     * The text path receives changeType 1 with clothesDesc, and the image path receives changeType
     * 2 with clothesId.
     */
    interface OnReplacementClickListener {
        fun onTextReplacement(clothe: RoleClothes)
        fun onImgReplacement(clothe: RoleClothes)
    }
}
