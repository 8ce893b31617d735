/*
 * Mutable data holder for a block's name, content, images, tags, nested version blocks, shot and
 * version code.
 */
package com.allarel.dawn.aigc.aichat.bean

import com.allarel.dawn.aigc.aichat.http.AiEditFile
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import org.json.JSONObject
import java.util.UUID

/**
 * Each instance gets a fresh random UUID as blockId by default, and blockParams lives in the body,
 * so equals, hashCode, copy and toString ignore it.
 */
data class Block(
    var blockName: String? = "",
    var des: String? = "",
    var blockType: Int = 1,
    var blockId: String? = UUID.randomUUID().toString(),
    var blockIndex: Int = 0,
    var blockContent: String? = "",
    var imgs: MutableList<AiEditFile>? = null,
    var items: MutableList<TagBean>? = null,
    var blockVersionS: MutableList<Block>? = null, //当前版本的所有子项，比如 A 图， a 图 不展示
    // 目标分镜 shot_id
    var shotId: String? = null,
    //所属版本号
    var versionCode: String? = null //当前所属版本号
) {
    //未编辑的局部编辑json
    var blockParams: JSONObject? = null

}
