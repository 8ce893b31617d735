/*
 * Shows an editor for story settings (writing style, chapter length and narration perspective) for
 * one character and saves the user's choices. onCreate reads the ProfileParam, initView wires the
 * buttons and starts collecting the view model's load and save flows, and reqData asks for the
 * config. A successful load goes to setViewData, which builds all three sections. Every user
 * choice is written into editData, while oriData keeps the loaded values. On save, the two are
 * compared: an unchanged profile just closes the screen, and a changed one is sent to the view
 * model.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.FlowLayoutManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.GridItemDecoration
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.adapter.FlowStyleAdapter
import com.allarel.dawn.aigc.scene.chat.adapter.ProfileGridAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityProfileBinding
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileLoadState
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.scene.chat.http.Element
import com.allarel.dawn.aigc.scene.chat.http.ProfileConfig
import com.allarel.dawn.aigc.scene.chat.http.ProfileParam
import com.allarel.dawn.aigc.scene.chat.http.ProfileValue
import com.allarel.dawn.aigc.scene.chat.http.STORY_STYLE_CUSTOM
import com.allarel.dawn.aigc.scene.chat.http.STORY_STYLE_MORE
import com.allarel.dawn.aigc.scene.chat.set.StyleInputDialog
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.vm.ProfileViewModel
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

class ProfileActivity : BaseActivity() {
    private val vm by viewModels<ProfileViewModel>()
    private lateinit var binding: ChatActivityProfileBinding
    private lateinit var param: ProfileParam
    /**
     * Spacing for the perspective grid: 9dp when it has one or two columns, 8dp when it has three.
     */
    private val gridTwoSpace = getDp(9)
    private val gridThreeSpace = getDp(8)
    /**
     * Links startActivityForResult in onStyleClick to the check in onActivityResult.
     */
    private val REQUEST_CODE = 998
    /**
     * Full list of style elements from the config. It is also passed whole to the template
     * chooser.
     */
    private var initialList: List<Element> = ArrayList()
    /**
     * Rearranged subset shown in the style flow. onActivityResult changes it in place and then
     * rebinds it.
     */
    private var displayedList: MutableList<Element> = ArrayList()
    private var adapter: FlowStyleAdapter? = null
    /**
     * Holds npc_id and, when present, story_id. It is returned as page parameters for statistics
     * and merged into the save click event.
     */
    private var extParam: MutableMap<String, String> = mutableMapOf()
    override fun getCustomPageParam(): MutableMap<String, String>? {
        return extParam
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_STORY_SETTING
    }

    /** 选中态缓存 */
    private var oriData = ProfileValue()//原始数据

    /**
     * Both start empty and are replaced by separate copies in setViewData. Edits to editData
     * therefore leave oriData as the baseline for checkChanged.
     */
    private var editData: ProfileValue = ProfileValue()//用户编辑的数据

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(ResR.color.transparent)
        binding = ChatActivityProfileBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        // The key matches the one written by start(). Without a param the activity finishes before
        // initView, so the lateinit param is never read unset.
        val param = intent.getParcelableExtra<ProfileParam>(KEY_DIALOG_ID)
        if (param == null) {
            Logger.e(TAG, "param invalid")
            finish()
            return
        }
        this.param = param
        this.extParam.put(
            "npc_id",
            param.npcId
        )
        param.storyId?.let {
            this.extParam.put("story_id", it)
        }
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.titleView.setText(if (param.isStory) BaseR.string.Profile_Story_Set_147 else BaseR.string.GAIVirtualRoleChat_ChatPage_MENU_MYINFO)
        // Enlarges the close button's touch area by 80dp.
        binding.closeView.expandTouch(getDp(80))
        binding.closeView.doubleClick {
            finish()
        }
        binding.saveView.doubleClick {
            saveProfile()
        }
        // The description only opens the input dialog while the custom style is selected. The
        // dialog is prefilled with the current custom text, or empty.
        binding.styleDesc.debounceClick {
            if (editData.storyStyle == STORY_STYLE_CUSTOM) {
                StyleInputDialog.show(
                    editData.storyStyleCustom ?: "",
                    supportFragmentManager
                )
            }
        }
        // Both collectors are started before reqData(), so the load result has a listener when it
        // arrives.
        lifecycleScope.launch {
            vm.dataRet.collect {
                onDataLoad(it)
            }
        }
        lifecycleScope.launch {
            vm.saveRet.collect {
                onSaveRet(it)
            }
        }
        reqData()
    }

    /**
     * Errors replace the content with a retry view; a network error gets its own variant. Retrying
     * calls reqData again, which shows loading first.
     */
    private fun onDataLoad(state: ChatProfileLoadState) {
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

    private fun onSaveRet(state: ChatProfileSaveState) {
        // Always dismisses the loading shown by saveProfile before reacting. A failed save keeps
        // the screen open so the user can retry.
        closeLoading()
        when (state) {
            is ChatProfileSaveState.Error -> {
                showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail)
            }

            is ChatProfileSaveState.Success -> {
                showToast(BaseR.string.GAI_Toast_saveSuccess)
                finish()
            }
        }
    }

    private fun checkChanged(): Boolean {
        // Structural comparison, so any field differing between the two values counts as a change.
        val change = oriData != editData
        Logger.d("ProfileActivity", "checkChanged: editData=$editData \n ori=$oriData, \n change=$change")
        return change
    }

    private fun reqData() {
        binding.stateLayout.showLoading()
        vm.reqData(param.npcId)
    }

    private fun saveProfile() {
        // Values are stringified as they are, so an unset nullable field is sent as "null".
        val map = mutableMapOf(
            "storyStyle" to editData.storyStyle.toString(),
            "chapterLength" to editData.chapterLength.toString(),
            "personalPerspective" to editData.personalPerspective.toString(),
        )
        map.putAll(extParam)
        // 点击保存卡片信息（包含项目为写作风格、章节长度、人称视角）
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_STORY_SETTING,
            "保存",
            map
        )
        if (checkChanged()) {
            showBlackNoneTipLoading()
            // The nickname fallback is applied after checkChanged, so a missing name alone never
            // triggers a save.
            if (editData.name.isNullOrEmpty()) {
                editData.name = AccountManager.userInfo?.nickname ?: ""
            }
            vm.actionSave(editData.toChatProfile())
        } else {
            finish()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setViewData(config: ProfileConfig, value: ProfileValue?) {
        if (value != null) {
            oriData = value.copy()
            editData = value.copy()
        }
        val style = config.storyStyle
        // The style section is shown only when the config has a non-empty element list.
        val hasStyle = style?.elements.isNullOrEmpty().not()
        binding.styleArea.setVisibility(if (hasStyle) View.VISIBLE else View.GONE)
        if (hasStyle) {
            binding.styleLabel.setText(style!!.name)
            initialList = style.elements ?: mutableListOf()
            // Falls back to the first element's value, then to 0. Example: no saved value and a
            // first element of value 4 gives cur = 4.
            val cur = value?.storyStyle ?: initialList.first().value ?: 0
            // The custom value is kept as is. Any other value missing from the list is replaced by
            // the first element's value, e.g. saved 9 with list values [4, 5] gives 4.
            val validInit = if (cur == STORY_STYLE_CUSTOM) cur else {
                // 如果当前选中的value不在initialList中, 则选中第一个
                initialList.find { it.value == cur }?.value ?: (initialList.first().value ?: 0)
            }
            displayedList = newRearrangeList(initialList, validInit)

            binding.styleView.setVisibility(View.VISIBLE)
            val flowLayoutManager = FlowLayoutManager()
            binding.styleView.setLayoutManager(flowLayoutManager)
            binding.styleView.setAdapter(
                FlowStyleAdapter(displayedList, this, validInit,
                    onSelect = { current, new ->
                        onStyleClick(current, new)
                    }
                )
            )
            // The style description and the edit marker follow the selected item. The edit marker
            // is shown only for the custom entry.
            val curItem = displayedList.find { it.value == validInit }
            binding.styleDesc.setVisibility(if (curItem?.example.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
            binding.styleDesc.setText(curItem?.example)
            val showEdit = curItem?.value == STORY_STYLE_CUSTOM
            binding.styleEditView.setVisibility(if (showEdit) View.VISIBLE else View.GONE)
            styleDesc(showEdit)
        }
        // Chapter lengths are plain TextViews created in addViewsToLayout rather than an adapter.
        // Their description is kept hidden.
        config.chapterLength?.let { length ->
            binding.chapterLabel.setText(length.name)
            if (!length.elements.isNullOrEmpty()) {
                val cur = value?.chapterLength
                addViewsToLayout(length.elements!!, cur)
                if (cur != null) {
                    val curItem = length.elements!!.find {
                        it.value == cur
                    }
                    binding.chapterDesc.setVisibility(View.GONE)
                }
            }
        }
        // The area shows whenever the config has a chapter section, even if its element list is
        // empty.
        binding.chapterArea.setVisibility(if (config.chapterLength != null) View.VISIBLE else View.GONE)
        binding.appealArea.setVisibility(if (config.personPerspective != null) View.VISIBLE else View.GONE)
        config.personPerspective?.let { person ->
            binding.appealLabel.setText(person.name)
            val elements = person.elements
            if (!elements.isNullOrEmpty()) {
                // More than two options use three columns; otherwise there is one column per
                // option. Example: 5 options give 3 columns with 8dp spacing, and 2 options give 2
                // columns with 9dp.
                val span = if (elements.size > 2) 3 else elements.size
                val space = if (span == 3) gridThreeSpace else gridTwoSpace
                (binding.appealGroup.layoutManager as GridLayoutManager).setSpanCount(
                    if (span == 3) 3 else span
                )
                binding.appealGroup.addItemDecoration(GridItemDecoration(space))
                val cur = value?.personalPerspective
                // Selecting writes the value straight into editData. A null selection clears the
                // perspective and hides the description.
                binding.appealGroup.setAdapter(
                    ProfileGridAdapter(elements, cur,
                        onSelect = { new ->
                            editData.personalPerspective = new?.value
                            binding.appealDesc.setText(new?.example)
                            binding.appealDesc.setVisibility(if (new?.example.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
                        }
                    )
                )
                // Shows the saved perspective's example on first display, if it has one.
                if (cur != null) {
                    val curItem = elements.find { it.value == cur }
                    binding.appealDesc.setVisibility(if (curItem?.example.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
                    binding.appealDesc.setText(curItem?.example)
                }
            }
        }
    }

    /**
     * Adds one equal-weight TextView per element to chapterView, with the element stored in the
     * view's tag. Only the view whose value equals current starts highlighted.
     */
    private fun addViewsToLayout(data: List<Element>, current: Int?) {
        for (item in data) {
            val textView = TextView(this).apply {
                text = item.display
                textSize = 14f
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.dcdcdc))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1f
                }
                tag = item
                if (current != null && current == item.value) {
                    setBackground(getDrawable(R.drawable.selected_item_36dp_172c2f_background))
                    setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_00efe3))
                } else {
                    setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_DCDCDC))
                }
                // The click reads the element back from the tag, records it in editData, and then
                // restyles the row.
                setOnClickListener {
                    val e = it.tag as Element
                    editData.chapterLength = e.value
                    onViewClick(it as TextView, e)
                }
            }
            binding.chapterView.addView(textView)
        }
    }

    /**
     * Here editData is the clicked Element, not the field. The method highlights the clicked view
     * and resets every other child, so chapterView must contain only TextViews.
     */
    private fun onViewClick(clickedView: TextView, editData: Element) {
        clickedView.setBackground(getDrawable(R.drawable.selected_item_36dp_172c2f_background))
        clickedView.setTextColor(getColor(R.color.color_00efe3)) // 文字高亮为 00efe3

        val count = binding.chapterView.childCount
        for (i in 0 until count) {
            val child = binding.chapterView.getChildAt(i) as TextView
            if (child != clickedView) {
                child.setBackground(null)
                child.setTextColor(com.allarel.dawn.aigc.base.utils.getColor(R.color.color_DCDCDC))
            }
        }
        binding.chapterDesc.setText(editData.example)
        // The example text is updated, but the chapter description stays hidden.
        binding.chapterDesc.setVisibility(View.GONE)
    }

    /**
     * Callback from FlowStyleAdapter. The "more" entry opens the template chooser. The custom
     * entry opens the input dialog when no custom text exists, or shows that text otherwise. Any
     * other entry shows its example. In both non-dialog cases, storyStyle is taken from current.
     */
    private fun onStyleClick(current: Element?, new: Element?) {
        if (new?.value == STORY_STYLE_MORE) { // 打开全部模版页面
            // The chooser gets the full initialList and the current value; its pick comes back in
            // onActivityResult.
            val intent = Intent(this, ChooseWritingStyleActivity::class.java).also {
                it.putParcelableArrayListExtra("elements", ArrayList(initialList))
                it.putExtra("cur", current?.value)
            }
            startActivityForResult(intent, REQUEST_CODE)
        } else if (new?.value == STORY_STYLE_CUSTOM) { // 自定义风格
            Logger.d("ProfileActivity", "onStyleClick: cust")
            if (editData.storyStyleCustom.isNullOrEmpty()) {
                // editData is left untouched here. It only changes once onCustomStyleSaved
                // receives non-empty text.
                StyleInputDialog.show("", supportFragmentManager)
            } else {
                val desc = editData.storyStyleCustom
                editData.storyStyle = current?.value
                binding.styleDesc.setText(desc)
                styleDesc(true)
                binding.styleDesc.setVisibility(if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE)
                binding.styleEditView.setVisibility(if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE)
            }
        } else {
            styleDesc(false)
            editData.storyStyle = current?.value
            binding.styleDesc.setText(current?.example)
            binding.styleEditView.setVisibility(View.GONE)
            binding.styleDesc.setVisibility(if (current?.example.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Empty text is ignored, so cancelling with nothing typed keeps the previous style. Otherwise
     * the custom style is selected and the adapter is told to mark its custom entry.
     */
    fun onCustomStyleSaved(content: String) {
        if (content.isEmpty()) return
        editData.storyStyleCustom = content
        editData.storyStyle = STORY_STYLE_CUSTOM
        styleDesc(true)
        binding.styleDesc.setText(content)
        binding.styleDesc.setVisibility(View.VISIBLE)
        binding.styleEditView.setVisibility(View.VISIBLE)
        val adapter = binding.styleView.adapter
        if (adapter is FlowStyleAdapter) {
            adapter.selectCustom()
        }
    }

    /**
     * Custom text is drawn lighter and larger (0xff999999 at 13sp) than a preset's example
     * (0xFF666666 at 12sp).
     */
    private fun styleDesc(isCustom: Boolean) {
        if (isCustom) {
            binding.styleDesc.setTextColor(0xff999999.toInt())
            binding.styleDesc.textSize = 13f
        } else {
            binding.styleDesc.setTextColor(0xFF666666.toInt())
            binding.styleDesc.textSize = 12f
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only for a confirmed pick from the template chooser launched in onStyleClick.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val element = data?.getParcelableExtra<Element>("selected_element")
            element?.let {
                editData.storyStyle = it.value
                binding.styleDesc.setText(it.example)
                styleDesc(false)
                // Removes any entry with the same value before inserting the pick at the front, so
                // it appears once. The adapter is then rebuilt with the pick selected.
                displayedList.removeAll { e -> e.value == it.value }
                displayedList.add(0, it)
                binding.styleView.setAdapter(
                    FlowStyleAdapter(displayedList, this, it.value, onSelect = { cur, new ->
                        onStyleClick(cur, new)
                    })
                )
            }
        }
    }

    /**
     * Up to three elements: the selected ones move to the front, then the custom entry is added,
     * with no "more" entry. Example: values [1, 2, 3] with style 3 give [3, 1, 2, custom]. Longer
     * lists keep the first three, or the selection plus the first three when the selection sits
     * further down, then add custom and "more".
     */
    fun newRearrangeList(elements: List<Element>, storyStyle: Int): MutableList<Element> {
        val allTemplate = Element(
            getString(BaseR.string.GAISearch_RankingCell_more_147),
            "",
            "",
            STORY_STYLE_MORE
        )
        val customStyleTag = customStyleTag()
        return if (elements.size <= 3) {
            val selectedItem = elements.filter { it.value == storyStyle }
            val remainingItems = elements.filter { it.value != storyStyle }
            val newList = if (selectedItem.isNotEmpty()) {
                selectedItem + remainingItems
            } else {
                elements
            }
            newList.toMutableList().apply {
                add(customStyleTag)
            }
        } else {
            // A custom selection is never matched here, so it falls back to the first three
            // entries. Example: values [1..5] with style 5 give [5, 1, 2, 3, custom, more]; with
            // style 2 they give [2, 1, 3, custom, more].
            val selectedItem = elements.find { it.value == storyStyle && it.value != STORY_STYLE_CUSTOM }
            if (selectedItem != null) {
                val top3 = elements.take(3)
                if (top3.contains(selectedItem)) {
                    listOf(selectedItem) + top3.filter { it != selectedItem }
                } else {
                    listOf(selectedItem) + top3.take(3)
                }.take(4) + customStyleTag + allTemplate
            } else {
                elements.take(3) + customStyleTag + allTemplate
            }.toMutableList()
        }
    }

    /**
     * Built from editData at call time, so it carries whatever custom text exists when the list is
     * arranged.
     */
    private fun customStyleTag(): Element {
        return Element(
            AppUtil.context.getString(R.string.chat_story_style_custom),
            editData.storyStyleCustom,
            "",
            STORY_STYLE_CUSTOM
        )
    }

    fun hasCustomStyle(): Boolean {
        return !editData.storyStyleCustom.isNullOrEmpty()
    }

    /**
     * Sends a profile built from editData with its custom text replaced by content, through the
     * view model's separate custom-style call.
     */
    fun saveCustomStyle(content: String) {
        editData.toChatProfile().let {
            it.storyStyleCustom = content
            vm.saveCustomStyle(it)
        }
    }

    companion object {
        private const val TAG = "ProfileActivity"
        private const val KEY_DIALOG_ID = "dialog_id"

        /**
         * Does nothing when the fragment has no context. The param is stored under the key that
         * onCreate reads.
         */
        fun start(fragment: Fragment, param: ProfileParam) {
            val context = fragment.context ?: return
            val intent = Intent(context, ProfileActivity::class.java)
                .putExtra(KEY_DIALOG_ID, param)
            fragment.startActivity(intent)
        }
    }
}
