/*
 * Wires a NestedRecyclerView into a single-choice tag list laid out as a flow: the constructor
 * sets a FlowLayoutManager and a CommonFlowAdapter, and setFlowData then feeds it items.
 */
package com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout

class FlowHelper<T: Any>(
    recyclerView: NestedRecyclerView,
    layoutRes: Int = -1,
    selectPosition: Int = -1,
    convertBlock: (T) -> String,
    selectBlock: (T) -> Unit
) {

    private var flowAdapter: CommonFlowAdapter<T>? = null

    init {
        recyclerView.layoutManager = FlowLayoutManager()
        // Lets code holding only the view reach this helper through its tag.
        recyclerView.tag = this
        flowAdapter = CommonFlowAdapter<T>(layoutRes, selectPosition, convertBlock, selectBlock)
        recyclerView.adapter = flowAdapter
    }

    fun setFlowData(data: List<T>) {
        // The data replaces what the flow showed.
        flowAdapter?.updateDatas(data, true)
    }
}
