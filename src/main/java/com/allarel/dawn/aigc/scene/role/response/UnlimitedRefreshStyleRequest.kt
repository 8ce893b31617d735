/*
 * Groups mutable request fields: request id, gender type, description, image URL and a list of
 * reference positions, each starting empty or zero.
 */
package com.allarel.dawn.aigc.scene.role.response

import java.util.ArrayList

class UnlimitedRefreshStyleRequest {
    // 任务的id
    var requestId: String? = ""
    // 性别
    var genderType: Int? = 0
    // 描述
    var imgDesc: String? = ""
    // 图片链接地址
    var imgUrl: String? = ""
    // 参考位置数组
    var referencePositionArray: ArrayList<Int> = arrayListOf()

}
