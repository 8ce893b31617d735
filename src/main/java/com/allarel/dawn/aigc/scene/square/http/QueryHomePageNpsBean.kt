/*
 * Holds a role detail record and two readers of it: fill copies chosen fields onto an existing
 * BriefRole, and avatarUrl picks an image URL with fallbacks. The follow, payment and subscription
 * fields are var, so they can be updated in place after the record is built.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.allarel.dawn.aigc.bean.NpcBadge
import com.allarel.dawn.aigc.role.NpcImage
import com.allarel.dawn.aigc.role.Story
import com.allarel.dawn.aigc.square.Image
import com.allarel.dawn.aigc.role.BriefRole

/**
 * Fields with defaults, such as paymentLevelLabel, logicalDeleted, npcDecorations, originalWork,
 * isLast and noDataSource, may be left out when constructing in Kotlin; all others must be passed.
 */
data class QueryHomePageNpsBean(
    val imageTotal: Int,
    val aboutMe: String,
    val birthdayTimestamp: Long,
    val createDevice: String,
    val createTimestamp: String,
    val createUser: String,
    val eventStory: String,
    val genderType: Int,
    val id: String,
    val identityLabel: List<IdentityLabel>?,
    val images: List<Image>,
    val imgDesc: String,
    val imgUrl: String,
    val interest: String,
    val introduction: String,
    val modifyTimestamp: String,
    val modifyUser: String,
    val nickname: String,
    val npcAudioType: Int,
    val npcCharacterDesc: String,
    val npcDescLabel: List<NpcDescLabel>,
    val npcId: String,
    val npcImages: List<NpcImage>,
    val npcIntro: String,
    val npcName: String,
    val privateStatus: Int,
    val auditStatus: Int,
    val referencePosition: String,
    val stories: List<Story>?,
    val storyId: String,
    val storyUrl: String,
    val stylesImageId: String,
    val profileUrl: String?,
    val stylesUrl: String,
    val updateVersion: String,
    val userImgUrl: String,
    var followStatus: Int,//    是否已关注, 0-未关注, 1-已关注
    var followCount: Int,
    val intimacy: String?,//    用户和角色的亲密度
    val supportDeepSeekStoryIdList: List<String>?,//支持deepseek 故事列表
    val nsfwStatus: Int?,
    var paidStatus: Int?,  // 1:付费 2:非付费
    val paymentLevelCode: String?,//付费备注
    val paymentLevelLabel: PaymentLevelLabel? = null,
    val accessExpiry: Long?, // accessExpiry表示授权结束时间，timestamp (s)
    val systemTime: Long?,
    var subscribeStatus: Int?, // 0:未订阅 1:已订阅（预告）2:已订阅（30分钟）
    var logicalDeleted: Int? = 0,
    var npcDecorations: List<NpcBadge>? = null,
    var originalWork: Int? = 0, // 原创作品 0:否 1:是（原创角色）
    var isLast: Boolean? = false, // 是否为最后一条数据
    var noDataSource: Boolean? = false, // 是否为无数据源空页面
)

/**
 * Mutates the receiver and returns that same instance, so calls can be chained; BriefRole fields
 * not assigned here keep their previous values.
 */
fun BriefRole.fill(detail: QueryHomePageNpsBean): BriefRole {
    storyId = detail.storyId
    createUser = detail.createUser
    genderType = detail.genderType
    npcIntro = detail.npcIntro
    npcName = detail.npcName
    stylesUrl = detail.stylesUrl
    stories = detail.stories
    nickname = detail.nickname
    userImgUrl = detail.userImgUrl
    // Only the first identity label's title is used; a null list, an empty list or a null title
    // each yield an empty string.
    label = (detail.identityLabel?.firstOrNull()?.npcLabelTitle ?: "")
    fans = detail.followCount
    followStatus = detail.followStatus
    profileUrl = detail.profileUrl
    return this
}

/**
 * Prefers profileUrl, then stylesUrl, then an empty string, and a null receiver also gives an
 * empty string; for example, a null profileUrl with stylesUrl "s" gives "s".
 */
val QueryHomePageNpsBean?.avatarUrl: String
    get() = this?.profileUrl ?: this?.stylesUrl ?: ""
