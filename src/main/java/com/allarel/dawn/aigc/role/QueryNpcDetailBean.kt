/*
 * Holds the details of one NPC as an immutable data class that can be written to and read from a
 * Parcel, with nested label, config and goods types carried alongside the scalar fields.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each nested type here
 * must itself be parcelable. Every property is nullable, but only createSource has a default, so
 * callers must pass all the others explicitly, even if just null.
 */
@Parcelize
data class QueryNpcDetailBean(
    /**
     * 审核状态
     */
    val auditStatus: Int?,
    val createTimestamp: Long?,
    val genderType: Int?,
    /**
     * 身份标签
     */
    val identityLabel: QueryIdentityLabel?,
    val imgDesc: String?,
    val interest: String?,
    /**
     * npc语言类型编码
     */
    val languageType: Int?,
    val npcCategoryCode: String?,
    val npcDescLabel: QueryNpcDescLabel?,
    val npcDescriptionLabel: List<QueryNpcDescriptionLabel>?,
    val npcId: String?,
    val npcName: String?,
    /**
     * 私有化状态
     */
    val privateStatus: Int?,
    val profileUrl: String?,
    val publishTimestamp: Long?,
    val stylesUrl: String?,
    val birthdayTimestamp: Long?,
    val npcCharacterDesc: String?,
    val extendInfo: ExtendInfo?,
    val config: Config?,
    val goodsList: List<Goods>?,
    val nsfwStatus: String?,
    val paidStatus: String?,
    val paymentLevelCode: String?,
    val nsfwSelfPrice: String?,
    val nsfwSwitch: String?,
    /**
     * 原创作品的描述
     */
    val originalWork: String?,
    /**
     * 创建来源
     */
    val createSource: Int?=null,
):Parcelable
