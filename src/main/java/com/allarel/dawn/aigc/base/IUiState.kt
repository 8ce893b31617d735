package com.allarel.dawn.aigc.base

/**
 * UI state
 */
interface IUiState
