/*
 * Assembles the search page and tracks which of its child modules is showing. initTopModule
 * creates the search box, default-word, suggestions and search-tab modules, and pushes only the
 * default-word module onto a page stack whose last entry is the visible page. Each module gets the
 * search type, media id and default key/category copied in once, when it is created, so
 * dispatchSearchType must run before initTopModule. Back presses and backToFirst pop entries, hide
 * them and show the new top. Page start and close events go only to the top module.
 */
package com.allarel.dawn.aigc.search.module

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.base.module.GAIRootModule
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.search.module.defautword.DefaultWordModule
import com.allarel.dawn.aigc.search.module.searchbox.ISearchBox
import com.allarel.dawn.aigc.search.module.searchbox.SearchBoxModule
import com.allarel.dawn.aigc.search.module.searchtab.SearchTabModule
import com.allarel.dawn.aigc.search.module.suggestion.SuggestionsModule

class SearchManagerModule(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStore: ViewModelStore,
    private val fragment:Fragment
) : GAIRootModule(), ISearchManager , IPageLife {
    companion object {
        private const val TAG = "SearchManagerModule"
    }
    /**
     * Set by dispatchSearchType and read only by setData, so a later change does not reach modules
     * that already exist.
     */
    private var searchType : String = ""
    private var mediaId : String = ""
    var defaultSearchKey : String? = null
    var defaultSearchCategory : String? = null
    // 页面栈, 栈顶为当前显示的模块
    private val currpageStack: MutableList<BaseSearchModule> by lazy { mutableListOf() }
    /**
     * Copies the current values into the module at creation time. Modules built before
     * dispatchSearchType keep the empty defaults.
     */
    private fun setData(module:BaseSearchModule){
        module.searchFrom = searchType
        module.mediaId = mediaId
        module.defaultSearchKey = defaultSearchKey
        module.defaultSearchCategory = defaultSearchCategory
    }

    override fun initTopModule(parent: ViewGroup) {
        val searchBoxModule = SearchBoxModule()
        setData(searchBoxModule)
        addTopModule(searchBoxModule)
        val defaultWordModule = DefaultWordModule()
        setData(defaultWordModule)
        addTopModule(defaultWordModule)
        // The default-word module is the only entry pushed here, so it becomes the stack bottom
        // that onBackPressed and backToFirst never remove. The suggestions and search-tab modules
        // are registered but stay off the stack until showModuleInPageStack adds them.
        currpageStack.add(defaultWordModule)
        // 将suggestionsModule附在defaultWordModule后边
        val suggestionsModule = SuggestionsModule()
        setData(suggestionsModule)
        addTopModule(suggestionsModule)
        // 添加搜索页面
        val searchTabModule = SearchTabModule()
        setData(searchTabModule)
        addMiddleModule(searchTabModule)
    }
    override fun initMiddleModule(parent: ViewGroup) {

    }
    /**
     * Shows the top entry, if any. When that entry is the default-word page, the search box is
     * also cleared and focused, so the user can type a fresh query right away.
     */
    private fun showTopModule(){
        currpageStack.getOrNull(currpageStack.size - 1)?.let {
            it.show()
            if(it is DefaultWordModule){
                getModuleByKey(ISearchBox::class.java).let { searchBoxModule ->
                    searchBoxModule.clearEdit()
                    searchBoxModule.requestEditFocus()
                }
            }
        }
    }

    /**
     * Pops every entry except the bottom one, hiding each. For example, with three entries, tmp is
     * 3 and the loop runs for i equal to 1 and 2, which removes two modules. On an empty stack the
     * loop does not run and showTopModule does nothing.
     */
    override fun backToFirst() {
        val tmp = currpageStack.size
        for (i in 1 until tmp){
            val removeAt = currpageStack.removeAt(currpageStack.size - 1)
            removeAt.hide()
        }
        showTopModule()
    }

    /**
     * Pops only when more than one entry exists. With a single entry, this method does nothing.
     */
    override fun onBackPressed() {
        if(currpageStack.size > 1){
            // 移除当前页面
            val curTopModule = currpageStack.removeAt(currpageStack.size - 1)
            curTopModule.hide()
            showTopModule()

        }

    }


    /**
     * Only the top module receives page lifecycle events, so hidden pages further down the stack
     * are not notified.
     */
    override fun onPageStart() {
        if(currpageStack.isNullOrEmpty()){
            return
        }
        currpageStack.getOrNull(currpageStack.size - 1)?.onPageStart()
    }

    override fun onPageClose() {
        if(currpageStack.isNullOrEmpty()){
            return
        }
        currpageStack.getOrNull(currpageStack.size - 1)?.onPageClose()
    }

    /**
     * Only stores the values. They reach modules through setData, which runs inside initTopModule.
     */
    fun dispatchSearchType( searchType : String, mediaId : String, defaultSearchKey : String? = null, defaultSearchCategory : String? = null){
        Log.i(TAG, "dispatchSearchType() searchType = $searchType")
        this.searchType = searchType
        this.mediaId = mediaId
        this.defaultSearchKey = defaultSearchKey
        this.defaultSearchCategory = defaultSearchCategory
    }
    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_NONE

    override val pageStack: MutableList<BaseSearchModule>
        get() = currpageStack

    /**
     * Returns null on an empty stack; otherwise returns the last entry, the page now showing.
     */
    override val curModule: BaseSearchModule?
        get() {
            if(currpageStack.isNullOrEmpty()){
                return null
            }
            return currpageStack[currpageStack.size - 1]
        }

    override fun getCustomPageParam(): Map<String, String>? = null

    override fun getViewModelStore(): ViewModelStore = viewModelStore

    override fun getFragment(): Fragment = fragment

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun initBottomModule(parent: ViewGroup) {

    }

    fun pageStackSize(): Int {
        return currpageStack.size
    }
    /**
     * Removing the module before appending it keeps it on the stack once and puts it on top. For
     * example, [A, B] becomes [B, A] when A is shown.
     */
    override fun showModuleInPageStack(module: BaseSearchModule) {
        currpageStack.remove(module)
        currpageStack.add(module)
        val cur = currpageStack.size -2
        for (i in cur until 2){
            currpageStack[i].hide()
        }
        module.show()
    }
    /**
     * Drops the module from any position and hides it. The module that becomes the new top is not
     * shown by this call.
     */
    override fun closeModuleInPageStack(module: BaseSearchModule) {
        currpageStack.remove(module)
        module.hide()
    }

}
