package com.allarel.dawn.aigc.aichat.bean

/**
 * 卡片消息
 */
class CardBean {

    //类型,1：文本输入，2，下载素材,3 表单，5.任务确认
    var type: Int = 1
    var cardTitle: String? = ""

    // 长度有限制 单位 字符
    val textMaxLength: Int = -1

    // 具体每一项支持什么操作，1 重新编辑，2下载
    var operates: List<String>? = null

    //点击次卡片的下一步操作
    var nextAction: List<CardAction>? = null

}
