package com.allarel.dawn.aigc.scene.chat.http

// 语音配置项
data class TtsOptionConfig(
    var characterId:String?=null,
    var characterType:Int?=null,
    var enabled:Int?=null,
    var voiceDescription:String?=null,
    var voiceName:String?=null,
    var roleId:Int?=null,
    var gender:Int?=null,
)
