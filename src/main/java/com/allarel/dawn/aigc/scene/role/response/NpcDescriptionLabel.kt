/*
 * Mutable NPC label record; every field has a default, so an empty instance can be built and
 * filled in later.
 */
package com.allarel.dawn.aigc.scene.role.response

/**
 * All properties are var, so flags such as select can change in place.
 */
data class NpcDescriptionLabel(
    //默认
    var defaultLabelId: String = "",

    //标签描述
    var npcLabelDesc: String = "",

    //标签标题
    var npcLabelTitle: String = "",

    //是否选中
    var select: Boolean = false,

    //是否添加自定义
    var isAdd: Boolean = false,

    var frontPage: Boolean = false,

    //是否本地
    var isLocal: Boolean = false
    )
