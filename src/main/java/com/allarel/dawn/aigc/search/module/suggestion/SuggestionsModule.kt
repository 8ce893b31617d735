/*
 * Text arrives as message 1004 and is kept in key. A non-empty key starts a suggestionsSearch on a
 * SearchViewModel held in this module's own viewModelStore, and the answer comes back through
 * suggestionLiveData, which either fills the adapter and shows the page or closes it. A tapped
 * word posts 1002 and then 1003. When a 1003 reaches onMessage it clears key, so an answer that
 * lands after a search has started closes the page instead of showing.
 */
package com.allarel.dawn.aigc.search.module.suggestion

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.search.adapter.SuggestionWordAdapter
import com.allarel.dawn.aigc.search.databinding.SuggestionsModuleBinding
import com.allarel.dawn.aigc.search.model.SearchViewModel
import com.allarel.dawn.aigc.search.module.BaseSearchModule
import com.allarel.dawn.aigc.search.state.SearchUIState

/**
 * The suggestion list shown while typing (1004): it asks the server for words that start with the
 * text and joins the page stack when some come back; a tapped word is put in the box (1002) and
 * searched (1003).
 */
class SuggestionsModule : BaseSearchModule(), ISuggestion {

    private lateinit var binding: SuggestionsModuleBinding

    private lateinit var viewModel: SearchViewModel

    private val adapter = SuggestionWordAdapter()

    private var key = ""

    override fun getKey(): Class<*> = ISuggestion::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = SuggestionsModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        rootPage = binding.root
        // Starts hidden; the page only comes in through showInPageStack once words arrive.
        hide()
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        // The factory builds a SearchViewModel with no arguments, and get returns the same
        // instance for as long as this viewModelStore lives.
        viewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel() as T
        }).get(SearchViewModel::class.java)
        // Posted in this order: the word first goes into the box (1002), then the search runs on
        // it (1003).
        adapter.searchWordClickLiveData.observe(lifecycleOwner) { word ->
            post(Message.obtain().apply { what = 1002; obj = word })
            post(Message.obtain().apply { what = 1003; obj = word })
        }
        viewModel.suggestionLiveData.observe(lifecycleOwner) { state ->
            // Only an answer for the text still in the box is shown.
            if (state is SearchUIState.DefaultWordSuccess && key.isNotEmpty()) {
                adapter.setData(state.data.toMutableList(), key)
                showInPageStack()
            } else {
                closePageStack()
            }
        }
    }

    override fun onMessage(message: Message) {
        when (message.what) {
            1004 -> {
                // A null or non-string obj counts as empty text, which closes the page without
                // sending a request.
                key = message.obj as? String ?: ""
                if (key.isEmpty()) closePageStack() else viewModel.suggestionsSearch(searchFrom, key)
            }
            1003 -> {
                key = ""
                closePageStack()
            }
        }
    }
}
