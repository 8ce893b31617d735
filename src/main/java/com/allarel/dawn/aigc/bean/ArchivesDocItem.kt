/*
 * Groups a nullable title with a mutable list of Archive entries, which starts empty.
 */
package com.allarel.dawn.aigc.bean

class ArchivesDocItem(
    var dialogTitle: String? = "",
    var archives: ArrayList<Archive> = arrayListOf()
)
