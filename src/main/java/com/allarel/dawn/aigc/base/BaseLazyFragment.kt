package com.allarel.dawn.aigc.base

/**
 * Defers initData to the first onResume, so pages kept off screen load only when first shown.
 */
abstract class BaseLazyFragment : BaseFragment() {

    private var isDataLoaded = false

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) {
            isDataLoaded = true
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDataLoaded = false
    }

    open fun initData() {}

    /** Marks the data as loaded (or not), so the next first resume skips (or runs) initData. */
    fun setHasLoaded(loaded: Boolean) {
        isDataLoaded = loaded
    }
}
