package com.allarel.dawn.aigc.scene.role.response

/**
 * Only genderType may be null; the birthday timestamp and age are kept as strings.
 */
data class PersonalityDescResponse(
    // 请求id
    val requestId: String,

    // 性别
    val genderType: Int?,

    // 角色名
    val npcName: String,

    // 形象描述
    val imgDesc: String,

    // 性格
    val npcCharacterDesc: String,

    // 身份
    val identity: String,

    // 兴趣
    val interest: String,

    // 生日
    val birthdayTimestamp: String,

    // 年龄
    val age: String,

    val npcDescriptionLabel: List<NpcDescriptionLabel>
)
