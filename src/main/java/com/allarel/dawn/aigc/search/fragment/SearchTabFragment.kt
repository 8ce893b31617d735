/*
 * Base fragment for a search-results tab that pages through results for one keyword. A word set
 * while the tab is not resumed is parked, then loaded on resume or when the page is selected. A
 * new word clears the page token and shows loading, while load-more reuses the stored token.
 * Subclasses fetch in requestData and report back through handleUIState, which updates the layouts
 * and the token and then hands the items to onDataGet.
 */
package com.allarel.dawn.aigc.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.base.widget.Status
import com.allarel.dawn.aigc.search.databinding.HotSearchFragmentBinding
import com.allarel.dawn.aigc.search.model.SearchViewModel
import com.allarel.dawn.aigc.search.module.searchtab.fragment.ISearchFragmentControl
import com.allarel.dawn.aigc.search.state.SearchState
import com.allarel.dawn.aigc.search.util.extEmpty
import com.allarel.dawn.aigc.search.util.extError

private const val TAG = "SearchTabFragment"
abstract class SearchTabFragment<T>:BaseFragment(), ISearchFragmentControl {
    lateinit var binding: HotSearchFragmentBinding
    val vm: SearchViewModel by viewModels()
    private var wordChange = false
    /**
     * Word whose results are currently loaded; a fresh load is due whenever it differs from
     * daemonWord.
     */
    private var searchWord = ""
    /**
     * Empty means the next request is for the first page; otherwise it is the token for the
     * following page.
     */
    private var pageToken = ""
    /**
     * Latest word requested from outside, kept even when the tab cannot load it yet.
     */
    private var daemonWord = ""
    override fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HotSearchFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPageSelected() {
        Logger.d(TAG, "onPageSelected: ${this::class.java.simpleName}")
        // The isAdded check keeps a detached fragment from touching its binding.
        if(daemonWord != searchWord && isAdded){
            searchWord = daemonWord
            pageToken = ""
            loadData(searchWord,pageToken)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume: ${this::class.java.simpleName} word=$searchWord, daemon=$daemonWord")
        // If setSearchWord("cat") arrived while paused, daemonWord is "cat" and searchWord is
        // still old, so resuming loads "cat" from page one.
        if(daemonWord != searchWord){
            searchWord = daemonWord
            pageToken = ""
            loadData(searchWord,pageToken)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Refresh is off, so paging is the only gesture; each load-more sends the token saved by
        // the last success.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadData(searchWord,pageToken)
        }
    }

    //子fragment实现-请求数据
    abstract fun requestData(word: String, pageToken: String)

    override fun setSearchWord(searchWord: String) {
        Logger.d(TAG, "${this::class.java.simpleName} setSearchWord: $isResumed word=$searchWord")
        // Only a resumed tab loads at once; otherwise the word waits in daemonWord.
        if(isResumed){
            this.searchWord = searchWord
            daemonWord = searchWord
            pageToken = ""
            loadData(searchWord, pageToken)
        }else{
            daemonWord = searchWord
        }
    }

    private fun loadData(word:String,pageToken:String) {
        // An empty token gives more=false, so the list is reset; a token such as "p2" gives
        // more=true and only requests the next page.
        val more = pageToken.isNotEmpty()
        Logger.d(TAG, "loadData*****: $word, $pageToken, more=$more ********")
        if(!more){
            //主动滑动列表要在隐藏的时候处理
            binding.recyclerView.scrollToPosition(0)
            binding.smartRefreshLayout.isVisible = false
            // Clearing the no-more flag lets the footer page again for the new word.
            binding.smartRefreshLayout.setNoMoreData(false)
            binding.root.showLoading()
        }
        requestData(word, pageToken)
    }


    /**
     * Reports a search with no results, passing the keyword as an extension parameter.
     */
    private fun searchEmptyStatistics(key: String) {
        val targetExtParam = TargetExtParam()
        targetExtParam.keyword = key
        val ext = targetExtParam.buildParam()
        StatisticsUtil.statistics(
            "123501",
            "SEARCH_RESULT",
            StatisticsConstant.ActionType.SEARCH.value,"","",ext)
    }

    //子fragment触发-处理数据
    fun handleUIState(state: SearchState) {
        // Stops the load-more spinner first so every outcome below ends it.
        binding.smartRefreshLayout.finishLoadMore()
        when(state) {
            is SearchState.Empty -> {
                // An empty first page shows the empty state, while an empty later page only marks
                // the list as finished.
                if(!state.isMore){
                    searchEmptyStatistics(state.word)
                    binding.stateLayout.extEmpty()
                }else{
                    binding.recyclerView.setStatus(Status.NoMore)
                }
                Logger.d(TAG, "${this::class.java.simpleName} handleUIState: empty")
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()

            }
            is SearchState.Error -> {
                if(!state.isMore){
                    binding.stateLayout.extError {
                        // The token is unchanged after an error, so retry repeats the same
                        // request.
                        loadData(searchWord,pageToken)
                    }
                }
                Logger.d(TAG, "${this::class.java.simpleName} handleUIState: error")
            }
            is SearchState.Success<*> -> {
                binding.stateLayout.showContent()
                Logger.d(
                    TAG,
                    "${this::class.java.simpleName} handleUIState succeed: more=${state.isMore}"
                )
                // The cast assumes the subclass's state carries items of type T.
                onDataGet(state.isMore, state.data as List<T>)
                // Saved after onDataGet, so the next load-more asks for the following page.
                pageToken = state.pageToken
                if(!state.hasMore){
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                // The footer shows nothing while more pages exist, or the no-more marker at the
                // end.
                binding.recyclerView.setStatus(if(state.hasMore) Status.Nothing else Status.NoMore)
            }
        }
    }

    //子类实现 数据处理结果的回调
     abstract fun onDataGet(more: Boolean,data: List<T>)
}
