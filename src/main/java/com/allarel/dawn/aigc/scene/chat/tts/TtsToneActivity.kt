/*
 * Lets the user pick a text-to-speech voice tone for a character and returns the choice to the
 * caller. onCreate reads a TtsParam and a tone-user mode from the intent, then initView asks
 * TtsToneVM for the tone list. The list is split into gender buckets with the entry tone pinned
 * first, and the selected tab decides which bucket the adapter shows. Tapping an item makes it
 * curInfo and plays a preview, and saving sends a TtsConfigSetReq whose success returns the
 * updated param with RESULT_OK. Custom tones can be recorded (at most three), renamed, edited or
 * deleted; view-model results arrive through flows collected in initView, and renames and deletes
 * are re-emitted on toneRename and toneDelete.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setHorMargin
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.set.StyleInput
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityTtsToneBinding
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTtsCategoryBinding
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_CUSTOM
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_FEMALE
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_MALE
import com.allarel.dawn.aigc.scene.chat.http.TONE_GENDER_OTHER
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.http.TtsConfigSetReq
import com.allarel.dawn.aigc.scene.chat.http.TtsParam
import com.allarel.dawn.aigc.scene.chat.http.TtsTag
import com.allarel.dawn.aigc.scene.chat.http.assignFromTone
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import com.allarel.dawn.aigc.scene.chat.util.extEmpty
import com.allarel.dawn.aigc.scene.chat.util.extError
import com.allarel.dawn.aigc.scene.chat.util.extLoading
import com.allarel.dawn.aigc.scene.chat.util.hasWelfareRights
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR

class TtsToneActivity : BaseActivity() {
    private lateinit var binding: ChatActivityTtsToneBinding


    /**
     * Set only in onCreate after the intent passes validation; on invalid input the activity
     * finishes before initView, so nothing reads it.
     */
    private lateinit var param: TtsParam
    /**
     * The tone that is currently chosen. It starts as a placeholder holding only the entry ttsId,
     * changes on item tap, and is cleared when that tone is deleted; saving reads only its name.
     */
    var curInfo: ToneInfo? = null
    /**
     * Active tab filter. Its gender picks the bucket in showList, and a null gender shows allList
     * with no tab drawn as selected.
     */
    private lateinit var curLabel: TtsTag
    /**
     * Name of the tone chosen on entry, kept so that pinTop can move it to the top of every
     * bucket.
     */
    private var oriId: String? = null


    private val tabSpace = getDp(14)
    private val tabMarginHor = getDp(16)
    private val labelEmpty = TtsTag("", null)
    private val vm: TtsToneVM by viewModels()
    private val pop: ToneCustPop by lazy { ToneCustPop(this) }

    /**
     * Only items with a non-empty name can be chosen; a choice also requests preview playback and
     * logs the tone's description.
     */
    private val adapter = TtsToneAdapter(this){ info->
        val name = info.name
        if(!name.isNullOrEmpty()){
            curInfo=info
            vm.reqTtsPlay(info)
            StatisticsUtil.clickEvent(curInfo?.description?:"","",statPageName,statPara)
        }
    }

    private val maleList = mutableListOf<ToneInfo>()
    private val femaleList = mutableListOf<ToneInfo>()
    private val otherList = mutableListOf<ToneInfo>()
    private val allList = mutableListOf<ToneInfo>()
    private val customList = mutableListOf<ToneInfo>()
    private var statPageName = ""
    private val statPara = mutableMapOf<String, String>()
    /**
     * Overwritten from the intent in onCreate. Values 1 and 3 pick special titles, and the value
     * is passed to vm.reqList.
     */
    private var toneUser = 2

    /**
     * When the first tab is added to an empty TabLayout it is selected automatically; this flag
     * swallows that first callback so it does not replace curLabel before the intended tab is
     * selected.
     */
    private var tagSelectFirst = true
    private val list = ttsToneTagList()


    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.titleView.text = getString(
            when (toneUser) {
                1 -> {
                    BaseR.string.TTS_role_voice_title_my_201
                }
                3 -> {
                    BaseR.string.TTS_role_voice_title_other_201
                }
                else -> {
                    BaseR.string.TTS_role_voice_title_201
                }
            }
        )
        binding.recordBtn.debounceClick {
            StatisticsUtil.clickEvent("录制我的音色", "", statPageName, statPara)
            // Same limit of three that showEmpty uses to hide this button; the toast covers taps
            // that still reach it.
            if (customList.size >= 3) {
                showToast(getString(R.string.gai_tts_cust_limit))
                return@debounceClick
            }
            // Stops any preview before the recording dialog opens.
            vm.stopTts()
            ToneRecordDialog.show(this)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tagSelectFirst) {
                    tagSelectFirst = false
                    return
                }
                // The TtsTag is stored on the tab's custom view in setTabLayoutData; tabs without
                // one are ignored.
                val label = tab.customView?.tag as? TtsTag
                Logger.d(TAG, "onTabSelected: tag=" + label)
                label ?: return
                setTabItemState(label)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
        binding.closeView.debounceClick {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // With no named tone the screen just finishes without setting a result. Otherwise the
        // loading dialog stays up until onSetRet closes it.
        binding.saveView.debounceClick {
            val toneName = curInfo?.name
            statPara["voice"] = toneName?:""
            StatisticsUtil.clickEvent("确定", "", statPageName, statPara)
            if (toneName.isNullOrEmpty()) {
                finish()
                return@debounceClick
            }
            val req = TtsConfigSetReq(
                characterId = param.characterId,
                characterType = param.characterType,
                enabled = param.enabled,
                voiceName = toneName
            )
            DialogUtil.showLoadingDialog(this, false)
            vm.setTtsConfig(req)
        }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Each collect suspends its coroutine, so every flow gets its own launch; all are tied to
        // the activity lifecycle.
        lifecycleScope.launch {
            vm.ttsState.collect {
                onPlayStateChange(it)
            }
        }
        lifecycleScope.launch {
            vm.listState.collect {
                onListGet(it)
            }
        }
        lifecycleScope.launch {
            vm.ttsSetState.collect {
                onSetRet(it)
            }
        }
        lifecycleScope.launch {
            vm.renameState.collect {
                onRenameRet(it)
            }
        }
        lifecycleScope.launch {
            vm.deleteState.collect {
                onDelete(it)
            }
        }
        lifecycleScope.launch {
            toneChange.collect {
                onToneChange(it)
            }
        }
        reqList()
    }

    /**
     * Removes the tone from customList and allList. The adapter is updated only on the custom or
     * all tab, because other buckets never hold custom tones.
     */
    private fun onDelete(state: TtsDeleteState) {
        Logger.i(TAG, "onDelete: state=" + state)
        closeLoading()
        when (state) {
            is TtsDeleteState.Error -> {
                showToast(state.err.toString())
            }
            is TtsDeleteState.Success -> {
                val d = state.info
                val name = d.name
                // Prevents a later save from submitting a tone that no longer exists.
                if (name == curInfo?.name) {
                    curInfo = null
                }
                customList.remove(d)
                when (curLabel.gender) {
                    TONE_GENDER_CUSTOM, null -> {
                        allList.remove(d)
                        adapter.delete(d)
                    }
                    else -> {
                        allList.remove(d)
                    }
                }
                lifecycleScope.launch {
                    toneDelete.emit(d)
                }
                showEmpty()
            }
        }
    }

    /**
     * On success the list is partitioned and the tabs rebuilt. The entry tone is looked up in
     * allList, and its gender becomes curLabel's, so the matching tab opens; for example, a female
     * ttsId opens the female tab. If it is missing, i is -1, getOrNull yields null and curLabel is
     * kept.
     */
    private fun onListGet(state: ToneListState) {
        when (state) {
            is ToneListState.Error -> {
                binding.stateLayout.extError(state.err.isNetworkError()) {
                    reqList()
                }
            }
            is ToneListState.Empty -> {
                binding.stateLayout.extEmpty() {
                    reqList()
                }
            }
            is ToneListState.Success -> {
                binding.stateLayout.showContent()
                split(state.data)
                val i=allList.indexOfFirst { it.name==param.ttsId }
                allList.getOrNull(i)?.let{
                    curLabel.gender=it.gender
                }
                Logger.i(TAG,"onListGet: selectPos=$i, label=$curLabel")
                setTabLayoutData()
                setTabItemState(curLabel)
            }
        }
    }

    private fun onPlayStateChange(it: PlayerState) {
        adapter.onPlayStateChange(it)
    }


    /**
     * The description is updated in place in customList. Adapter rows share these objects, so on
     * the custom tab index i is also the row to redraw.
     */
    private fun onRenameRet(state: TtsRenameState) {
        closeLoading()
        when (state) {
            is TtsRenameState.Error -> {
                showToast(state.err.toString())
            }
            is TtsRenameState.Success -> {
                val d = state.info
                val name = d.description
                val toneName = d.name
                val i = customList.indexOfFirst { it.name == toneName }
                if (i >= 0) {
                    customList.getOrNull(i)?.description = name
                    if (curLabel.gender == TONE_GENDER_CUSTOM) {
                        adapter.notifyItemChanged(i)
                    }
                }
                lifecycleScope.launch {
                    toneRename.emit(d)
                }
            }
        }
    }

    /**
     * Copies the chosen tone into param before returning it, so the caller receives the saved
     * voice.
     */
    private fun onSetRet(state: TtsSetState) {
        DialogUtil.closeLoading()
        when (state) {
            is TtsSetState.Error -> {
                showToast(state.err.toString())
            }
            is TtsSetState.Success -> {
                val ret = Intent()
                curInfo?.let {
                    param.assignFromTone(it)
                }
                ret.putExtra(KEY_PARAM, param)
                setResult(Activity.RESULT_OK, ret)
                finish()
            }
        }
    }

    /**
     * Clears the url on the matching entry; the buckets hold the same objects, so every tab sees
     * the change.
     */
    private fun onToneChange(d: ToneInfo) {
        val info = allList.firstOrNull { it.name == d.name }
        info?.url = null
    }


    /**
     * Moves the first tone whose name equals oriId to index 0 and keeps the others in order, e.g.
     * [a, b, c] with oriId b becomes [b, a, c]; no match leaves the list unchanged.
     */
    private fun pinTop(list: MutableList<ToneInfo>) {
        val info = list.firstOrNull { it.name == oriId }
        if (info != null) {
            list.remove(info)
            list.add(0, info)
        }
    }

    private fun reqList() {
        binding.stateLayout.extLoading()
        vm.reqList(toneUser)
    }

    /**
     * Selects the first tab with the same gender. The tab listener then runs setTabItemState,
     * which is how addCustom switches tabs.
     */
    private fun selectTab(label: TtsTag) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val view = (tab?.customView?.tag as? TtsTag)
            if (view?.gender == label.gender) {
                binding.tabLayout.selectTab(tab)
                return
            }
        }
    }

    /**
     * pos is the row to highlight: the index of curInfo in the shown bucket, or -1 when nothing is
     * chosen or it is not in that bucket. The adapter gets a copy of the list plus whether this is
     * the custom tab.
     */
    private fun setAdapterData() {
        val list = showList()
        val name = curInfo?.name
        var pos = -1
        if (!name.isNullOrEmpty()) {
            pos = list.indexOfFirst { it.name == name }
        }
        adapter.fillData(list.toMutableList(), pos, curLabel.gender == TONE_GENDER_CUSTOM)
    }

    /**
     * With reqData false only the tab styling and statistics change. By default the preview also
     * stops and the adapter is refilled, and the matching tab is drawn selected and bold.
     */
    private fun setTabItemState(label: TtsTag, reqData: Boolean = true) {
        curLabel = label
        updateScreen()
        Logger.d(TAG, "setTabItemState: label=" + label + ", reqData=" + reqData)
        if (reqData) {
            vm.stopTts()
            setAdapterData()
        }
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val view = (tab?.customView?.tag as? TtsTag)
            val textView = tab?.customView?.findViewById<TextView>(R.id.text_view)
            val selected = curLabel.gender != null && curLabel.gender == view?.gender
            tab?.customView?.isSelected = selected
            textView?.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Rebuilds every tab from the tag list. The root view carries the TtsTag and the text view
     * carries its Tab so that the double-click handler can select it. targetTab ends as the last
     * tab whose gender matches curLabel.
     */
    private fun setTabLayoutData() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.tabLayout.run {
            removeAllTabs()
            var targetTab: TabLayout.Tab? = null
            list.forEach {
                val tab = binding.tabLayout.newTab()
                if (it.gender == curLabel.gender) {
                    targetTab = tab
                }
                val tbinding = ChatTtsCategoryBinding.inflate(
                    LayoutInflater.from(this@TtsToneActivity),
                    binding.tabLayout, false
                )
                tbinding.textView.text = it.name
                tbinding.root.tag = it
                tbinding.textView.tag = tab
                tbinding.root.doubleClick {
                    binding.tabLayout.selectTab(tbinding.textView.tag as TabLayout.Tab)
                }
                tab.customView = tbinding.root
                tbinding.root.isSelected = false
                this.addTab(tab)
            }
            binding.tabLayout.setHorMargin(tabSpace, tabMarginHor)
            targetTab?.let {
                selectTab(it)
            }
        }
    }

    /**
     * The record button shows while fewer than three custom tones exist; the empty hint replaces
     * the list only on the custom tab with no custom tones.
     */
    private fun showEmpty() {
        binding.recordBtn.visibility = if (customList.size < 3) View.VISIBLE else View.GONE
        val gen = curLabel.gender
        val empty = gen == TONE_GENDER_CUSTOM && customList.isEmpty()
        binding.recordTxt.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Returns the live bucket, not a copy, and refreshes the empty state first; any unmatched
     * gender, including null, falls back to allList.
     */
    private fun showList(): List<ToneInfo> {
        showEmpty()
        return when (curLabel.gender) {
            TONE_GENDER_MALE -> {
                maleList
            }
            TONE_GENDER_FEMALE -> {
                femaleList
            }
            TONE_GENDER_OTHER -> {
                otherList
            }
            TONE_GENDER_CUSTOM -> {
                customList
            }
            else -> {
                allList
            }
        }
    }

    /**
     * allList keeps every tone, while a tone with a gender outside the four constants appears only
     * there. Input order is kept, and the entry tone is then pinned first in each bucket.
     */
    private fun split(list: List<ToneInfo>) {
        maleList.clear()
        femaleList.clear()
        otherList.clear()
        allList.clear()
        customList.clear()
        allList.addAll(list)
        list.forEach {
            when (it.gender) {
                TONE_GENDER_MALE -> {
                    maleList.add(it)
                }
                TONE_GENDER_FEMALE -> {
                    femaleList.add(it)
                }
                TONE_GENDER_CUSTOM -> {
                    customList.add(it)
                }
                TONE_GENDER_OTHER -> {
                    otherList.add(it)
                }
            }
        }
        pinTop(allList)
        pinTop(maleList)
        pinTop(femaleList)
        pinTop(otherList)
        pinTop(customList)
    }

    /**
     * Sets the "screen" statistics parameter from the active tab, with an empty string when no
     * gender matches.
     */
    private fun updateScreen(){
        statPara["screen"] = when(curLabel.gender){
            TONE_GENDER_MALE->{
                "男性"
            }
            TONE_GENDER_FEMALE->{
                "女性"
            }
            TONE_GENDER_OTHER->{
                "其他"
            }
            TONE_GENDER_CUSTOM->{
                "我的"
            }
            else->{
                ""
            }
        }
    }

    /**
     * Finishes at once if the param is missing, the tone-user mode is negative or TTS is disabled.
     * The fields must be set before initView because its handlers and list callbacks read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatActivityTtsToneBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        val param = intent.getParcelableExtra<TtsParam>(KEY_PARAM)
        toneUser = intent.getIntExtra(KEY_TONE_USER, -1)
        if (param == null || toneUser < 0  || !ttsEnable()) {
            Logger.e(TAG, "param invalid")
            finish()
            return
        }
        this.param = param
        // Placeholder so that saving without tapping an item resubmits the original tone name.
        curInfo = ToneInfo(name = param.ttsId)
        curLabel = param.toTtsTag()
        oriId = param.ttsId

        Logger.i(TAG, "onCreate: param=" + param)

        binding.recyclerView.itemAnimator = null
        initView()
        statPageName = "音色选择页-" + (intent.getStringExtra(KEY_CLICK_OP)?:"")
        statPara[KEY_NPC_ID]=(intent.getStringExtra(KEY_NPC_ID)?:"")
        updateScreen()
        StatisticsUtil.pageEvent("PageView", "", statPageName)
        ChatCatfish.reqCloneConfig()
        binding.freeView.isVisible = hasWelfareRights("dialogue.tts")
    }

    /**
     * Stops preview playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        vm.stopTts()
    }

    /**
     * Opens an input dialog with the current description as hint and a 14-character limit. Empty
     * input is ignored, and the outcome arrives through renameState into onRenameRet.
     */
    fun rename(info: ToneInfo) {
        try {
            StatisticsUtil.clickEvent("重命名","",statPageName,statPara)
            val tipAlert = StyleInput(
                this,
                R.style.dialog_center
            )
            tipAlert.setHint(info.description)
            tipAlert.setMaxNumber(14)
            tipAlert.showKeyboard()
            try {
                tipAlert.show()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val oldName = info.description
            tipAlert.setmOnTextSendListener(object : StyleInput.OnTextSendListener {
                override fun onClickSend(string: String?) {
                    if (string.isNullOrEmpty()) {
                        return
                    }
                    showBlackTipLoading()
                    vm.rename(info, string)
                }

                override fun onInputTextString(msg: String?) {
                }
            })
        } catch (e: Exception) {
            Logger.w(TAG, "rename: " + e.message)
        }
    }
    fun showPop(anchor: View){
        pop.show(anchor)
    }
    /**
     * Appends the new tone to the custom and all buckets and moves to the custom tab. From another
     * tab, selectTab goes through the tab listener, which refills the adapter; on the custom tab
     * the adapter is refilled directly.
     */
    fun addCustom(info: ToneInfo) {
        Logger.i(TAG, "addCustom: info=" + info)
        customList.add(info)
        allList.add(info)
        val svLabel = curLabel
        curLabel =  TtsTag(getString(R.string.chat_tts_tone_custom), TONE_GENDER_CUSTOM)
        if (svLabel.gender != TONE_GENDER_CUSTOM) {
            selectTab(curLabel)
        } else {
            setAdapterData()
        }
        showEmpty()
    }

    /**
     * Stops the preview and asks for confirmation. Only the positive button calls deleteTone, and
     * onDelete receives the result.
     */
    fun delete(info: ToneInfo) {
        StatisticsUtil.clickEvent("删除", "", statPageName, statPara)
        vm.stopTts()
        showSafe(dialogTxtActionHor(getString(R.string.gai_tts_delete_title),
            getString(R.string.gai_tts_delete_desc),
            getString(BaseR.string.tts_tones_setting_150_01),
            getString(BaseR.string.GAIUserCenter_SetupPage_cancel),
            onPositiveClick = {
                safeDismiss(it)
                showBlackTipLoading()
                vm.deleteTone(info)
            },
            onNegativeClick = {
                safeDismiss(it,true)
            }),supportFragmentManager,"delete"
        )
    }

    /**
     * Opens clone settings for the tone, but only when it has a name.
     */
    fun edit(info: ToneInfo){
        StatisticsUtil.clickEvent("编辑","",statPageName,statPara)
        val name = info.name
        if(!name.isNullOrEmpty()){
            TtsCloneSetActivity.start(this, TtsCloneSetActivity.Companion.Param(name, false))
        }
    }

    /**
     * Intent extra keys shared with callers; TAG is used only for logging.
     */
    companion object {
        private const val TAG = "TtsToneActivity"
        const val KEY_CLICK_OP = "op"
        const val KEY_PARAM = "tts_param"
        const val KEY_TONE_USER = "tone_user"
        const val KEY_NPC_ID="npc_id"
    }
}
