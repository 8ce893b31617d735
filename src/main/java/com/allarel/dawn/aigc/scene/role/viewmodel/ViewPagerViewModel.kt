/*
 * Holds the selected pager position as LiveData shared with observers; setSelectedPosition sets
 * value directly, so it must run on the main thread.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ViewPagerViewModel : ViewModel() {

    private val _selectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int> get() = _selectedPosition

    fun setSelectedPosition(position: Int) {
        _selectedPosition.value = position
    }
}
