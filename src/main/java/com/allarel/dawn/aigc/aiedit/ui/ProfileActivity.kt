/*
 * Shows and edits a chat or story profile. Every mode has a name field and an introduction field;
 * story mode adds chips for story style, chapter length and personal perspective. onCreate reads a
 * ProfileParam from the intent. initView then wires the buttons, starts collecting the view
 * model's load and save flows through LoadStateCollector and SaveStateCollector, and requests the
 * data. A successful load reaches setViewData, which copies the value into oriData and editData,
 * and every user edit writes into editData only. Closing compares the two copies to choose between
 * finishing and a save prompt, and saving sends editData to the view model, whose result returns
 * through onSaveRet.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AiEditProfileBinding
import com.allarel.dawn.aigc.aiedit.entity.ChatProfileLoadState
import com.allarel.dawn.aigc.aiedit.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.aiedit.http.Element
import com.allarel.dawn.aigc.aiedit.http.ProfileConfig
import com.allarel.dawn.aigc.aiedit.http.ProfileParam
import com.allarel.dawn.aigc.aiedit.http.ProfileValue
import com.allarel.dawn.aigc.aiedit.vm.ProfileViewModel
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.CommonFlowAdapter
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowHelper
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import kotlinx.coroutines.launch

class ProfileActivity : BaseActivity() {
    private lateinit var binding: AiEditProfileBinding
    /**
     * Set in onCreate from the intent extra before initView runs. If the extra is missing, the
     * activity finishes without assigning it, so nothing that reads param may run in that case.
     */
    private lateinit var param: ProfileParam

    /**
     * Links the style picker started from the style chips to the result handled in
     * onActivityResult, so both places must use this same value.
     */
    private val REQUEST_CODE = 998

    private val vm: ProfileViewModel by viewModels()
    /**
     * Spacing given to GridItemDecoration for the perspective grid: gridTwoSpace when the grid has
     * one or two columns, gridThreeSpace when it has three.
     */
    private val gridTwoSpace = getDp(9)
    private val gridThreeSpace = getDp(8)

    /**
     * The full story style list from the config. The picker receives this list, and the
     * description of the loaded style is looked up in it.
     */
    private var initialList: List<Element> = emptyList()
    /**
     * The shortened chip list built by newRearrangeList. onActivityResult moves a picked style to
     * its front and redraws the chips from it.
     */
    private var displayedList: MutableList<Element> = mutableListOf<Element>()
    /**
     * Statistics parameters. onCreate fills them with the npc, story and dialogue ids;
     * getCustomPageParam returns this map, and the save click event sends it.
     */
    private val extParam = mutableMapOf<String, String>()

    /**
     * Copy of the loaded profile that the inputs never touch. editData is a separate copy that the
     * inputs change, and checkChanged compares the two. If the load brings no value, both stay as
     * fresh ProfileValue instances.
     */
    private var oriData: ProfileValue = ProfileValue()
    private var editData: ProfileValue = ProfileValue()

    override fun getCustomPageParam(): MutableMap<String, String>? {
        return extParam
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_STORY_SETTING
    }

    /**
     * Decides whether closing needs the save prompt and whether saving needs a request. The
     * comparison uses ProfileValue's equals.
     */
    private fun checkChanged(): Boolean {
        val change = oriData != editData
        Logger.d(
            TAG,
            "checkChanged: editData=${editData} \n ori=${oriData}, \n change=$change"
        )
        return change
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // In story mode (param.isStory true) the title is the story settings string; otherwise it
        // is the personal info string.
        binding.titleView.text = getString(
            if (param.isStory) {
                com.allarel.dawn.aigc.base.R.string.Profile_Story_Set_147
            } else {
                com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_MENU_MYINFO
            }
        )

        binding.closeView.expandTouch(getDp(80))

        // Close runs onCloseClick, which may show the save prompt instead of finishing. Save runs
        // saveProfile directly.
        binding.closeView.doubleClick {
            onCloseClick()
        }
        binding.saveView.doubleClick { saveProfile() }

        // Each flow is collected in its own coroutine tied to the activity lifecycle, and both
        // collectors are launched before the first request is sent.
        lifecycleScope.launch {
            vm.dataRet.collect(LoadStateCollector(this@ProfileActivity))
        }

        lifecycleScope.launch {
            vm.saveRet.collect(SaveStateCollector(this@ProfileActivity))
        }
        // Shows the loading state and requests the profile. onDataLoad later replaces the loading
        // state with content or an error view.
        reqData()
    }

    /**
     * Builds a label with two font sizes: firstPart at 16dp and secondPart at 14dp, where the true
     * flag makes the sizes density-independent. For "Name" and "(required)", the first span covers
     * 0..4 and the second covers 4..14.
     */
    fun getSpannableStringBuilder(firstPart: String, secondPart: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(firstPart)
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(16, true), 0, firstPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(secondPart)

        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(14, true),
            firstPart.length,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Returns true when the unsaved-changes dialog is shown and false when the activity finishes
     * at once. The positive action dismisses the dialog and runs saveProfile, which can still stop
     * on an empty name. The negative action drops the edits by finishing.
     */
    private fun onCloseClick(): Boolean {
        if (checkChanged()) {
            val dialogTitle =
                getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_EditUserPage_dialogTitle)
            val saveString = getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_EditUserPage_dialogSave)
            val cancelString =
                getString(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_EditUserPage_dialogNoSave)
            val dialog = dialogTxtActionHor(
                dialogTitle,
                saveString, cancelString,
                onPositiveClick = {
                    safeDismiss(it, true)
                    saveProfile()
                },
                onNegativeClick = {
                    safeDismiss(it, true)
                    finish()
                }
            )
            dialog.show(supportFragmentManager)
        } else {
            finish()
            return false
        }
        return true
    }

    /**
     * Network errors and other errors get different error views. Both offer a retry that calls
     * reqData, which shows the loading state again before requesting. On success the content is
     * shown and filled through setViewData.
     */
    internal fun onDataLoad(state: ChatProfileLoadState) {
        when (state) {
            is ChatProfileLoadState.Error -> {
                if (state.error.isNetworkError()) {
                    binding.stateLayout.showNetError {
                        reqData()
                    }
                } else {
                    binding.stateLayout.showError {
                        reqData()
                    }
                }
            }

            is ChatProfileLoadState.Success -> {
                binding.stateLayout.showContent()
                setViewData(state.config, state.value)
            }
        }
    }

    /**
     * closeLoading runs first so the indicator shown by saveProfile goes away for both outcomes.
     * On failure only a toast appears, and the screen stays open with editData intact so the user
     * can save again. On success a toast appears and the activity finishes.
     */
    internal fun onSaveRet(state: ChatProfileSaveState) {
        closeLoading()
        when (state) {
            is ChatProfileSaveState.Error -> {
                showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
            }

            ChatProfileSaveState.Success -> {
                showToast(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatPage_editSuccess)
                finish()
            }
        }
    }

    /**
     * Marks the clicked chapter chip as selected, and resets every other child of chapterView to
     * the unselected color with no background. Each child is cast to TextView, which holds for the
     * views addViewsToLayout adds.
     */
    private fun onViewClick(clickedView: TextView, editData: Element) {
        clickedView.background =
            getDrawable(R.drawable.aiedit_profile_selected_item_background)
        clickedView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_00EFE3))

        for (i in 0 until binding.chapterView.childCount) {
            val view = binding.chapterView.getChildAt(i) as TextView
            if (view != clickedView) {
                view.background = null
                view.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
            }
        }
        binding.chapterDesc.text = editData.example
        binding.chapterDesc.visibility = View.GONE
    }

    /**
     * Adds one TextView per chapter length element to chapterView. Here storyStyle is the loaded
     * chapterLength value, and the chip whose value matches it starts highlighted. Every chip gets
     * weight 1, so the chips share the space equally; with three elements each gets a third.
     */
    private fun addViewsToLayout(data: List<Element>, storyStyle: Int?) {
        for (element in data) {
            val textView = TextView(this)
            textView.text = element.display
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.weight = 1f
            textView.layoutParams = layoutParams
            // The click listener reads the element back from this tag.
            textView.tag = element

            if (storyStyle != null && storyStyle == element.value) {
                textView.background = getDrawable(
                    R.drawable.aiedit_profile_selected_item_background
                )

                textView.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(com.allarel.dawn.aigc.res.R.color.color_00EFE3))
            } else {
                textView.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
            }

            // A click records the chapter length in editData and then updates the chip
            // highlighting.
            textView.setOnClickListener { view ->
                val clicked = view.tag as Element
                editData.chapterLength = clicked.value
                onViewClick(view as TextView, clicked)
            }
            binding.chapterView.addView(textView)
        }
    }

    /**
     * Fills the whole form from the loaded config and value. A null value leaves oriData and
     * editData unchanged, sets the name to null and the intro to empty. The text is set before the
     * watchers are added, so loading does not write into editData; after that every text change
     * stores the cleaned text.
     */
    @SuppressLint("StringFormatInvalid")
    private fun setViewData(config: ProfileConfig, value: ProfileValue?) {
        value?.let {
            oriData = value.copy()
            editData = value.copy()
        }
        val userName = value?.name
        binding.nameEdit.editView.setText(userName)
        val userIntro = value?.userDesc ?: ""
        binding.introEdit.editView.setText(userIntro)

        binding.nameEdit.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Leading and trailing whitespace is removed, then any newline left inside. An
                // input of two spaces, "Tom", a newline, "Lee" and a space becomes "TomLee".
                editData.name = s.toString().trimStart().trimEnd().replace("\n", "")
            }
        })

        binding.introEdit.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Applies the same cleanup as the name field and stores the result as the user
                // description.
                editData.userDesc = s.toString().trimStart().trimEnd().replace("\n", "")
            }
        })

        // Outside story mode the story settings are hidden and both labels use the second-person
        // wording. The early return skips every story section below.
        if (!param.isStory) {
            binding.storySettingGroup.visibility = View.GONE
            binding.nameLabel.text = getSpannableStringBuilder(
                getString(
                    com.allarel.dawn.aigc.base.R.string.Story_Call_147,
                    getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
                ),
                getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_147)
            )
            binding.introLabel.text = getString(
                com.allarel.dawn.aigc.base.R.string.Self_Set_147,
                getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
            )
            return
        } else {

            binding.storySettingGroup.visibility = View.VISIBLE
            // Inside run, an empty style list leaves only this block through return@run, and the
            // chapter and perspective sections below still run.
            run {

                // The style area is visible whenever the config has a storyStyle section, even if
                // its element list turns out empty.
                binding.styleArea.visibility = if (config.storyStyle != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                config.storyStyle?.let { config ->
                    if (config.elements.isNullOrEmpty()) return@run
                    binding.styleLabel.text = config.name
                    config.elements?.let {
                        initialList = it
                        // Falls back to 0 when the profile has no stored style. This value orders
                        // the chips, picks the initial description and is sent to the picker as
                        // the current style.
                        val style = value?.storyStyle ?: 0

                        if (initialList.isNotEmpty()) {
                            // For more than three styles this gives four or five chips ending with
                            // the "more" entry; for three or fewer it gives all of them. See
                            // newRearrangeList.
                            displayedList = newRearrangeList(initialList, style)
                            binding.styleView.visibility = View.VISIBLE
                            val storyStyleHelper = FlowHelper<Element>(binding.styleView,
                                -1,
                                value?.storyStyle ?: 0,
                                convertBlock = {
                                    it.display ?: ""
                                },
                                selectBlock = { current ->
                                    // The "more" entry opens the full style list
                                    if (current.value == -1) {
                                        val intent = Intent(
                                            this,
                                            ChooseWritingStyleActivity::class.java
                                        )
                                        // The picker receives the full initialList rather than the
                                        // shortened chips, plus the style value loaded with the
                                        // profile as the current one. Its choice comes back
                                        // through onActivityResult under REQUEST_CODE.
                                        intent.putParcelableArrayListExtra(
                                            "elements",
                                            ArrayList(initialList)
                                        )
                                        intent.putExtra("cur", style)
                                        startActivityForResult(intent, REQUEST_CODE)
                                    } else {
                                        // Choosing a shown chip records its value in editData and
                                        // shows its example. The description is hidden when the
                                        // example is null or empty.
                                        editData.storyStyle = current.value
                                        binding.styleDesc.text = current.example
                                        binding.styleDesc.visibility =
                                            if (current.example.isNullOrEmpty())
                                                View.GONE
                                            else View.VISIBLE
                                    }
                                })
                            storyStyleHelper.setFlowData(displayedList)

                            // The initial description is looked up by value in the full list. With
                            // no match, or no example, it is hidden.
                            val subSelected = initialList.find { it.value == style }
                            binding.styleDesc.visibility = if (subSelected?.example.isNullOrEmpty())
                                View.GONE
                            else View.VISIBLE
                            binding.styleDesc.text = subSelected?.example
                        }
                    }
                }

            }


            // The chapter chips are built only when the config has a chapterLength section with a
            // non-empty element list. return@let skips only this inner block when the list is
            // empty.
            config.chapterLength?.let { config ->

                binding.chapterLabel.text = config.name

                config.elements?.let { config ->
                    if (config.isEmpty()) return@let
                    val style = value?.chapterLength
                    addViewsToLayout(config, style)

                    // When a chapter length is already stored, its description stays hidden.
                    if (style != null) {
                        binding.chapterDesc.visibility = View.GONE
                    }
                }
            }

            // Area visibility depends only on whether the config section exists, not on whether it
            // has elements.
            binding.chapterArea.visibility = if (config.chapterLength != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.appealArea.visibility = if (config.personPerspective != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Inside run, an empty perspective list skips the grid, labels and adapter setup
            // through return@run.
            run {
                config.personPerspective?.let { config ->
                    binding.appealLabel.text = config.name
                    config.elements?.let { config ->
                        if (config.isEmpty()) return@run
                        // More than two options give three columns; otherwise there is one column
                        // per option. Two options give two columns with gridTwoSpace; five give
                        // three columns with gridThreeSpace.
                        val size = config.size
                        val decoration =
                            if (size > 2) gridThreeSpace else gridTwoSpace
                        // The cast requires appealGroup to already have a GridLayoutManager.
                        val layoutManager = binding.appealGroup.layoutManager as GridLayoutManager
                        layoutManager.spanCount = if (size > 2) 3 else size
                        binding.appealGroup.addItemDecoration(GridItemDecoration(decoration))
                        val style = value?.personalPerspective

                        // For a loaded perspective of 0 or 1 the labels use the second-person
                        // string. Any other value, including null, puts the loaded profile name
                        // into the labels instead.
                        if (style == 0 || style == 1) {
                            binding.nameLabel.text = getSpannableStringBuilder(
                                getString(
                                    com.allarel.dawn.aigc.base.R.string.Story_Call_147,
                                    getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
                                ),
                                getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_147)
                            )
                            binding.introLabel.text = getString(
                                com.allarel.dawn.aigc.base.R.string.Self_Set_147,
                                getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
                            )
                        } else {

                            binding.nameLabel.text = getSpannableStringBuilder(
                                getString(com.allarel.dawn.aigc.base.R.string.Story_Call_147, value?.name),
                                getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_147)
                            )
                            binding.introLabel.text = getString(
                                com.allarel.dawn.aigc.base.R.string.Self_Set_147,
                                value?.name
                            )
                        }
                        // On selection the perspective is stored in editData, and the name and
                        // intro labels are rebuilt with the same 0-or-1 rule. In the other case
                        // the name inserted is the loaded name, not the one currently typed.
                        val adapter =
                            CommonFlowAdapter<Element>(
                                -1,
                                style ?: 0,
                                convertBlock = {
                                    it.display ?: ""
                                },
                                onSelectBlock = { current ->
                                    editData.personalPerspective = current.value
                                    binding.appealDesc.text = current.example
                                    binding.chapterDesc.visibility = View.GONE
                                    if (current.value == 0 || current.value == 1) {

                                        binding.nameLabel.text = getSpannableStringBuilder(
                                            getString(
                                                com.allarel.dawn.aigc.base.R.string.Story_Call_147,
                                                getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
                                            ),
                                            getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_147)
                                        )

                                        binding.introLabel.text = getString(
                                            com.allarel.dawn.aigc.base.R.string.Self_Set_147,
                                            getString(com.allarel.dawn.aigc.base.R.string.Second_Person_You_147)
                                        )
                                    } else {

                                        binding.nameLabel.text = getSpannableStringBuilder(
                                            getString(
                                                com.allarel.dawn.aigc.base.R.string.Story_Call_147,
                                                value?.name
                                            ),
                                            getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_147)
                                        )

                                        binding.introLabel.text = getString(
                                            com.allarel.dawn.aigc.base.R.string.Self_Set_147,
                                            value?.name
                                        )
                                    }
                                })
                        binding.appealGroup.adapter = adapter
                        adapter.updateDatas(config)
                        // An initial description appears only when a perspective is stored. It is
                        // found by value in the option list and hidden when that option has no
                        // example.
                        if (style != null) {
                            val desc = config.find { it.value == style }
                            binding.appealDesc.visibility =
                                if (desc?.example.isNullOrEmpty()) View.GONE
                                else View.VISIBLE
                            binding.appealDesc.text = desc?.example
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call shows the loading state first. The result arrives through vm.dataRet and is
     * handled by onDataLoad.
     */
    private fun reqData() {
        binding.stateLayout.showLoading()
        vm.reqData(param.npcId)
    }

    /**
     * Saving needs a non-empty name in editData, which may be the loaded name if the field was
     * never edited; without one, only a toast appears. With a name, the click is logged with
     * extParam. An unchanged profile then simply finishes. A changed one shows the loading
     * indicator and sends editData, converted by toChatProfile, to the view model, and onSaveRet
     * handles the outcome.
     */
    private fun saveProfile() {
        val name = editData.name
        if (!name.isNullOrEmpty()) {
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_STORY_SETTING,
                "保存",
                extParam
            )
            if (checkChanged()) {
                showBlackNoneTipLoading()
                if (editData.name.isNullOrEmpty()) {
                    editData.name = "${AccountManager.getUserInfo()?.nickname}"
                }
                vm.actionSave(editData.toChatProfile())
            } else {

                finish()
            }
        } else {
            showToast(getString(com.allarel.dawn.aigc.base.R.string.Story_Called_Requst_toast_147))
        }
    }

    companion object {
        private const val TAG = "ProfileActivity"
        private const val KEY_DIALOG_ID = "dialog_id"
        /**
         * Starts this screen from a fragment and passes param under KEY_DIALOG_ID for onCreate to
         * read. It does nothing when the fragment has no context. The result goes to the
         * fragment's onActivityResult.
         */
        fun start(fragment: Fragment, param: ProfileParam) {
            val context = fragment.context ?: return
            val intent = Intent(context, ProfileActivity::class.java)
                .putExtra(KEY_DIALOG_ID, param)
            fragment.startActivityForResult(intent, 10)
        }

    }

    /**
     * Puts the selected style first; with more than three styles only a few are shown,
     * followed by a "more" entry whose value is -1.
     */
    fun newRearrangeList(elements: List<Element>, storyStyle: Int): MutableList<Element> {
        // The style chip selectBlock recognises this entry by its value and opens the picker
        // instead of selecting it.
        val more = Element(
            getString(com.allarel.dawn.aigc.base.R.string.GAISearch_RankingCell_more_147),
            "",
            "",
            -1
        )

        // With three or fewer styles, all of them are shown and every element matching storyStyle
        // moves to the front. Values [1, 2, 3] with style 3 give [3, 1, 2]; with no match the
        // order stays unchanged and no "more" entry is added.
        if (elements.size <= 3) {
            val selectedElement = elements.filter { it.value == storyStyle }
            val remainingElements = elements.filter { it.value != storyStyle }
            return (if (selectedElement.isNotEmpty()) {
                selectedElement + remainingElements
            } else {
                elements
            }).toMutableList()
        } else {

            // Longer lists, traced for values [1, 2, 3, 4, 5]: style 2 is within the first three
            // and gives [2, 1, 3, more]. Style 5 goes before the first three and gives [5, 1, 2,
            // 3, more]. A style absent from the list gives [1, 2, 3, more].
            val selectedElement = elements.find { it.value == storyStyle }
            if (selectedElement != null) {
                val first3Elements = elements.slice(0..2)

                if (first3Elements.contains(selectedElement)) {
                    val remainingElements = first3Elements.filter { it != selectedElement }
                    return (listOf(selectedElement) + remainingElements.take(3))
                        .take(3)
                        .plus(more)
                        .toMutableList()
                } else {

                    val first3WithoutSelected = first3Elements.filter { it != selectedElement }
                    val result = listOf(selectedElement) + first3WithoutSelected
                    return result.take(4)
                        .plus(more)
                        .toMutableList()
                }
            } else {

                return elements
                    .take(3)
                    .plus(more)
                    .toMutableList()
            }
        }
    }

    /**
     * Moves every element whose value equals storyStyle to the front and keeps the rest in order.
     * A null storyStyle returns a copy of the list unchanged; a null list returns null.
     */
    fun rearrangeList(elements: List<Element>?, storyStyle: Int?): MutableList<Element>? {
        return if (elements != null && storyStyle != null) {
            val selectedElements = elements.filter { it.value == storyStyle }
            val remainingElements = elements.filter { it.value != storyStyle }
            (selectedElements + remainingElements).toMutableList()
        } else {
            elements?.toMutableList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_CODE with RESULT_OK is handled. A cancelled picker or a missing
        // selected_element leaves editData and the chips as they were.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val element = data?.getParcelableExtra<Element>("selected_element")
            if (element != null) {
                editData.storyStyle = element.value
                // Any chip with the same value is removed before the picked element is inserted
                // first, so it appears once. [2, 1, 3, more] with 5 picked becomes [5, 2, 1, 3,
                // more]; with 3 picked it becomes [3, 2, 1, more].
                displayedList.removeAll { it.value == element.value }
                displayedList.add(0, element)

                // The chips are redrawn only when styleView's tag holds a FlowHelper. The
                // selection moves to position 0 before the new data is set.
                if (binding.styleView.tag is FlowHelper<*>) {
                    // The chosen style, now first, is the selected chip.
                    (binding.styleView.adapter as? CommonFlowAdapter<*>)?.selectPosition = 0
                    val storyStyleHelper = binding.styleView.tag as FlowHelper<Element>
                    storyStyleHelper.setFlowData(displayedList)
                }
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)

        binding = AiEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setNavigationBarColor(this, 0xFF19191D.toInt())
        StatusBarUtil.darkMode(this, false)

        // Without a ProfileParam the activity logs an error and finishes before initView. param
        // stays unassigned and no request is made.
        val param = intent.getParcelableExtra<ProfileParam>(KEY_DIALOG_ID)
        if (param == null) {
            Logger.e(TAG, "param invalid")
            return finish()
        }
        this.param = param
        // The ids go into extParam before initView, so they are present before any click is
        // logged. The story and dialogue ids are added only when they are non-null.
        extParam["npc_id"] = this.param.npcId
        param.storyId?.let { extParam["story_id"] = it }
        param.dialogueId?.let { extParam["dialogue_id"] = it }
        initView()
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so tapping empty space
     * hides the soft keyboard before the default handling runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Logger.d(
            TAG,
            "onTouchEvent: "
        )
        KeyboardUtils.hideSoftInput(window)
        return super.onTouchEvent(event)
    }
}
