package com.allarel.dawn.aigc.message.response

/**
 * 作者实体类
 *
 * @property birthday 出生日期
 * @property email 邮箱
 * @property follow 是否已关注
 * @property followCount 关注数量
 * @property followerCount 被关注人数
 * @property friendCount 好友数量
 * @property id 作者 ID
 * @property imAcc IM 账号
 * @property imgUrl 头像地址
 * @property nickname 昵称
 * @property sex 性别
 * @property signature 个性签名
 * @property userNo 用户账号
 * @property username 用户名
 */
data class Author(
    val birthday: Any,
    val email: Any,
    val follow: Boolean,
    val followCount: Int,
    val followerCount: Int,
    val friendCount: Int,
    val id: Int,
    val imAcc: String,
    val imgUrl: String,
    val nickname: String,
    val sex: Int,
    val signature: Any,
    val userNo: String,
    val username: String
)
