package com.allarel.dawn.aigc.aichat.fragment

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A list of the user's records (stories, inspirations, settings) from the server, a page at a
 * time: pull to refresh, scroll on for the next page. Subclasses say how a page is asked for
 * and which of the view model's states ([S]) carry its rows ([T]).
 */
abstract class RecordListFragment<S, T> : BaseFragment() {
    private var page = 0

    /** The rows shown so far. */
    protected abstract fun rows(): List<T>

    /** Shows [list], after the rows so far when [more]. */
    protected abstract fun show(list: List<T>, more: Boolean)

    /** A page's rows and whether it is the last, or null when [state] is not such an answer. */
    protected abstract fun pageOf(state: S): Pair<List<T>, Boolean>?

    protected abstract fun failed(state: S): Boolean

    protected abstract fun ask(page: Int)

    /** Wires the list's views and follows [states]; then asks for the first page. */
    protected fun bindList(list: RecyclerView, refresh: SmartRefreshLayout, stateLayout: StateLayout,
                           adapter: RecyclerView.Adapter<*>, states: LiveData<S>) {
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        refresh.setOnRefreshListener { requestData(false) }
        refresh.setOnLoadMoreListener { requestData(true) }
        refresh.setRefreshFooter(ClassicsFooter(requireContext()))
        states.observe(viewLifecycleOwner) { state ->
            refresh.finishRefresh()
            refresh.finishLoadMore()
            if (failed(state) && page > 0) page--
            val answer = pageOf(state)
            if (answer != null) {
                show(answer.first, page > 0)
                refresh.setNoMoreData(answer.second)
                if (rows().isEmpty()) stateLayout.showEmpty() else stateLayout.showContent()
            } else if (failed(state) && rows().isEmpty()) {
                stateLayout.showError(isShowButton = true) { requestData(false) }
            }
        }
        stateLayout.showLoading()
        requestData(false)
    }

    /** The first page again (more = false) or the next one. */
    fun requestData(more: Boolean) {
        page = if (more) page + 1 else 0
        ask(page)
    }

    /** Back on the list: an empty list asks again. */
    fun isDataEmptyToRefresh() {
        if (rows().isEmpty()) requestData(false)
    }
}
