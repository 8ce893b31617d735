/*
 * Drives the search input bar: it inflates the box, wires the back, clear and search buttons, and
 * turns typing, IME actions and clicked words into posted messages. User typing travels through
 * textWatcherFlow, debounced by 200 ms before reaching TextChangeCollector, while text the code
 * sets itself goes through setEditTextWithNoNotify so the watcher stays silent. Searches leave as
 * message 1003 carrying the word, text changes as 1004 and default-word results as 1001, and an
 * incoming 1002 copies a clicked word into the box. The hint comes from SearchViewModel's
 * hotLiveData, observed in init, which onCreate runs only after the binding is inflated.
 */
package com.allarel.dawn.aigc.search.module.searchbox

import android.app.Activity
import android.content.Context
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeRequestFocus
import com.allarel.dawn.aigc.search.databinding.SearchBoxModuleBinding
import com.allarel.dawn.aigc.search.model.SearchViewModel
import com.allarel.dawn.aigc.search.module.BaseSearchModule
import com.allarel.dawn.aigc.search.module.defautword.DefaultWordModule
import com.allarel.dawn.aigc.search.state.SearchUIState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

const val SEARCH_TYPE_TOPIC = "TOPIC_HOME"
private const val SEARCH_TYPE_HOME = "HOME"

class SearchBoxModule: BaseSearchModule(), ISearchBox {

    companion object {
        const val TAG = "SearhBoxModule"
    }

    private lateinit var binding: SearchBoxModuleBinding

    private lateinit var viewModel: SearchViewModel

    //默认热词
    private var hotWord: String? = null

    override fun getKey(): Class<ISearchBox> {
        return ISearchBox::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // attachToRoot is true, so the box is added to parent here; init must come after because
        // every step there reads binding.
        this.binding = SearchBoxModuleBinding.inflate(LayoutInflater.from(context), parent, true)

        init()
    }

    private lateinit var textWatcher: TextWatcher
    /**
     * callbackFlow is cold: the block, and with it the assignment and registration of textWatcher,
     * runs only once init starts collecting; awaitClose unregisters the watcher when that
     * collecting coroutine is cancelled.
     */
    private val textWatcherFlow = callbackFlow<String> {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Null text is skipped; anything else, including an empty string after
                    // deleting everything, is emitted.
                    trySend(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        }
        binding.editSearch.addTextChangedListener(textWatcher)
        awaitClose {
            binding.editSearch.removeTextChangedListener(textWatcher)
        }
    }

    override fun onMessage(message: Message) {
        when(message.what){
            // SearchTabModule also handles 1002 by handing the same word to its result pages; here
            // it only fills the box.
            1002 -> {
                onWordClick(message.obj as? String)
            }
            else -> {

            }
        }
    }

    private fun handleUIState(state: SearchUIState){
        // Only the success and failure states change anything; every other SearchUIState is
        // ignored.
        if(state is SearchUIState.DefaultWordSuccess){
            Log.i(TAG, "handleUIState() success")
            if(state.isHotSearch){
                // An empty list leaves hotWord null, which also clears the hint; otherwise the
                // first entry is used, e.g. ["cat", "dog"] gives the hint cat.
                this.hotWord = if(state.data.isEmpty()) null else state.data[0]
                binding.editSearch.hint = hotWord
            }
            // Posted for every success, hot search or not, with the whole state as obj.
            post(Message.obtain().apply {
                what = 1001
                obj = state
            })
        }else if(state is SearchUIState.DefaultWordFailed){
            binding.editSearch.hint = R.string.search_box_hint.getString()
        }
    }

    private fun init(){
        // The factory ignores modelClass and always builds a SearchViewModel, kept in this
        // module's viewModelStore.
        viewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SearchViewModel() as T
            }
        }).get(SearchViewModel::class.java)
        viewModel.hotLiveData.observe(lifecycleOwner, ::handleUIState)

        binding.back.doubleClick(clickBlock = ::onBackClick)
        binding.searchClear.doubleClick(clickBlock = ::onClearClick)
        binding.tvSearch.doubleClick(clickBlock = ::onSearchClick)

        // With no preset key the box only takes focus; with one, the text is filled and searched.
        // Both wait 500 ms after init.
        if(defaultSearchKey.isNullOrEmpty()){
            binding.root.postDelayed({
                requestEditFocus()
            }, 500)
        }else{
            // The flow is not collected yet, so textWatcher is not attached and this preset text
            // is not emitted as a change.
            binding.editSearch.setText(defaultSearchKey)
            binding.root.postDelayed({
                onSearchClick(binding.editSearch)
            }, 500)
        }

        //文本变化监听
        lifecycleOwner.lifecycleScope.launch {
            // debounce(200) passes on only text that stays unchanged for 200 ms: typing a, ab, abc
            // within that window delivers abc alone.
            textWatcherFlow
                .debounce(200)
                .collect(TextChangeCollector(this@SearchBoxModule))
        }

        binding.editSearch.setOnEditorActionListener { _, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.ACTION_DOWN == event.action && KeyEvent.KEYCODE_ENTER == event.keyCode)){
                onSearchClick(binding.editSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    internal fun onBackClick(view: View){
        Log.i(TAG, "onBackClick()")
        (context as Activity).finish()
    }

    internal fun onClearClick(view: View){
        clearEdit()
    }

    override fun clearEdit(){
        // Empties the text without emitting a change, so no 1004 is posted.
        setEditTextWithNoNotify("")
        var module = curModule
        // Backs out one module at a time until curModule is null or a DefaultWordModule.
        while (module != null && module !is DefaultWordModule){
            onBackPressed()
            module = curModule
        }
        binding.searchClear.visibility = View.GONE
    }

    /**
     * 搜索点击
     */
    internal fun onSearchClick(view: View){
        Log.i(TAG, "onSearchClick()")
        val word = binding.editSearch.text.toString()
        // An empty box does nothing: no statistics, no focus change, no message.
        if (word.isEmpty()) {
            return
        }
        searchStatisticsNum()
        searchClickStatistics(word)
        //取消焦点
        cancelEditFocus()
        //使edit text 的值不回调，以便后续的操作不会触发文本变化的监听
        setEditTextWithNoNotify(word)

        //发消息通知搜索
        post(Message.obtain().apply {
            // SearchTabModule.onMessage treats 1003 as a search: it reports the word for the
            // visible page and passes it to every result page.
            what = 1003
            obj = word
        })
    }

    private fun cancelEditFocus(){
        binding.editSearch.clearFocus()
        KeyboardUtils.hideSoftInput(binding.editSearch)
    }

    /**
     * 文本变化
     */
    internal fun onTextChanged(key: String){
        // The clear button and the vertical line show only while the text is non-empty.
        binding.searchClear.visibility = if(key.isEmpty()) View.GONE else View.VISIBLE
        binding.searchVerticalLine.visibility = if(key.isEmpty()) View.GONE else View.VISIBLE

        post(Message.obtain().apply {
            what = 1004
            obj = key
        })
    }

    override fun requestEditFocus(){
        binding.editSearch.safeRequestFocus()
        KeyboardUtils.showSoftInput(binding.editSearch)
    }

    /**
     * 当点击搜索词时，更新搜索框文本
     */
    private fun onWordClick(word: String?){
        // Null or empty words leave the box untouched; a valid word is shown without starting a
        // search from here.
        if(!word.isNullOrEmpty()){
            setEditTextWithNoNotify(word)
            cancelEditFocus()
        }
    }

    private fun searchClickStatistics(word: String){
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_SEARCH,
            "搜索",
            mutableMapOf("search_content" to word)
        )
    }

    private fun searchStatisticsNum(){
        val target = TargetExtParam()
        StatisticsUtil.statistics(
            "123483", "SEARCH", StatisticsConstant.ActionType.SEARCH.value, "", "",
            target.buildParam()
        )
    }

    private fun setEditTextWithNoNotify(text: String){
        // Detaching the watcher keeps setText from emitting into textWatcherFlow, so the change
        // never reaches the debounce or message 1004; textWatcher must already be assigned, which
        // happens once the flow is collected.
        binding.editSearch.removeTextChangedListener(textWatcher)
        // Visibility is set here because the text-change path will not run for this text.
        binding.searchClear.visibility = if(text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.searchVerticalLine.visibility = if(text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.editSearch.setText(text)
        binding.editSearch.setSelection(text.length)
        binding.editSearch.addTextChangedListener(textWatcher)
    }
}
