/*
 * Mutable holder for one tag item: its type code, style, text content, selection and input state,
 * and optional relation data. Every field has a default, so an instance can be built empty and
 * filled by assignment, and items and inputItem let tags nest into a tree.
 */
package com.allarel.dawn.aigc.aichat.taglayout.bean

class TagBean {
    var itemId: Int? = 0
    var itemType: Int = 0
    var itemStyle: String? = null
    var content: String? = ""
    var max: Int = -1
    var value: Int? = 0
    var canUsrInput: Boolean = false // 可以允许用户输入
    var select: Boolean = false
    var isBussModel: Boolean = false // 是商务模板
    var inputingContent: String? = ""
    var multiChoose: Boolean = false
    var itemKey: String = ""
    var relation: TagRelationBean? = null
    var refItemId: Int? = 0

    var originObj: Any? = null

    var items: MutableList<TagBean>? = null
    var inputItem: TagBean? = null

    var sample: String? = null

    var relationItems: List<TagRelationBean>? = null

    var relations: List<String>? = null

    /**
     * Prints only some fields: max, value, itemStyle, inputingContent, originObj, sample,
     * relationItems and relations are left out, while items is printed through each child's own
     * toString.
     */
    override fun toString(): String {
        return "TagBean(itemType=$itemType, itemId=$itemId, content=$content, mulitChoose=$multiChoose, select=$select, canUsrInput=$canUsrInput, itemKey='$itemKey', " +
                " relation=$relation, refItemId=$refItemId,isBussModel=$isBussModel,items=$items)"
    }


}
