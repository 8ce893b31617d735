package com.allarel.dawn.aigc.base.dialog

/**
 * Adds nothing; subclasses get CommonBottomSheetDialog behaviour under this name.
 */
abstract class BaseBottomSheetDialog : CommonBottomSheetDialog()
