package com.allarel.dawn.aigc.search.module.defautword

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.search.databinding.DefaultWordModuleBinding
import com.allarel.dawn.aigc.search.model.SearchViewModel
import com.allarel.dawn.aigc.search.module.BaseSearchModule
import com.allarel.dawn.aigc.search.state.SearchUIState

/**
 * The page under the search box before a search: history, the guessed (hot) words and the topic
 * ranks. A word tapped here goes to the box (1002) and is searched (1003); every searched word
 * joins the history.
 */
class DefaultWordModule : BaseSearchModule(), IDefaultWord {

    private lateinit var binding: DefaultWordModuleBinding

    private lateinit var viewModel: SearchViewModel

    override fun getKey(): Class<*> = IDefaultWord::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = DefaultWordModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        rootPage = binding.root
        // The same store as SearchBoxModule's, so both share one SearchViewModel.
        viewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel() as T
        }).get(SearchViewModel::class.java)

        binding.historyView.onWordClick = ::searchWord
        binding.historyView.onWordDelete = {
            viewModel.cache.remove(it)
            showHistory()
        }
        binding.historyView.onClear = {
            viewModel.cache.clear()
            showHistory()
        }
        binding.guessView.setOnItemClick { query, _ -> searchWord(query) }
        viewModel.rankLiveData.observe(lifecycleOwner) { binding.rankView.setData(it) }
        showHistory()
        viewModel.defaultSearch(mediaId, viewModel.cache.getHistory(), searchFrom)
        viewModel.reqRankList()
    }

    private fun searchWord(word: String) {
        post(Message.obtain().apply { what = 1002; obj = word })
        post(Message.obtain().apply { what = 1003; obj = word })
    }

    private fun showHistory() {
        binding.historyView.setData(viewModel.cache.getHistory())
    }

    override fun onMessage(message: Message) {
        // The hot words come from SearchBoxModule (1001), the one observer of the single-event
        // hotLiveData.
        if (message.what == 1001) {
            binding.guessView.setData((message.obj as? SearchUIState.DefaultWordSuccess)?.data ?: emptyList())
        }
        if (message.what == 1002 || message.what == 1003) {
            (message.obj as? String)?.let {
                viewModel.cache.add(it)
                showHistory()
            }
        }
    }
}
