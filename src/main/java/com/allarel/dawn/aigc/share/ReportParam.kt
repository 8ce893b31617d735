package com.allarel.dawn.aigc.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 举报类型：
 * 作品举报 ：0
 * 聊天记录举报 ：11
 * 广场社区评论举报：20
 * 广场社区话题举报：30
 * feed系统的消息举报：3
 * 举报人物卡：10
 * 用户举报：6
 * Support：35
 * FAQ:36
 *
 * AGREEMENT-> 用户协议
 * CREATIVE_CONVENTION-> 创作公约
 * ORIGINAL_STATEMENT->原创声明
 *
 * */
const val REPORT_WORK = "0" //作品举报
/**
 * Codes are Strings, so numeric ones match as text, e.g. "6" rather than 6.
 */
const val REPORT_USER = "6" //用户举报
const val REPORT_ROLE = "10" //角色举报
const val REPORT_CHAT = "11" //聊天记录举报
const val REPORT_COMMENT = "20" //广场社区评论举报
const val REPORT_TOPIC = "30" //广场社区话题举报
const val FEED_SYS = "3" //Feed系统的消息举报
const val AGREEMENT = "AGREEMENT" //用户协议
const val CREATIVE_CONVENTION = "CREATIVE_CONVENTION" //创作公约
const val ORIGINAL_STATEMENT = "ORIGINAL_STATEMENT" //原创声明
const val REPORT_PROBLEM = "35" //Support
const val REPORT_PROBLEM_ANSWER = "36" //FAQ
const val MY_LEVEL = "MY_LEVEL" //我的等级弹窗
const val MY_MEDAL = "MY_MEDAL" //我的勋章弹窗
const val PURCHASE_RECORD = "PURCHASE_RECORD" //X-COIN购买记录
const val DOWNLOAD = "DOWNLOAD" //下载apk
const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE" //客服
const val FEEDBACK = "FEEDBACK" //反馈一级弹窗
const val REPORT = "REPORT" //举报
const val CANCELLATION = "CANCELLATION" //账号注销协议
const val TOP_AGREEMENT = "TOP_AGREEMENT"  //会员充值前协议
const val USER_AGREEMENT = "USER_AGREEMENT"  //用户协议
const val MEMBER_FEEDBACK = "MEMBER_FEEDBACK"
const val AI_IMG_FEEDBACK = "AI_GENERATE_IMG_FEEDBACK"
/**
 * Has the same value as REPORT, so the two cannot be told apart when matched by value.
 */
const val WALLET_FEEDBACK = "REPORT"
const val ADVENTURE_IMG = "70"
const val CREATE_ROLE_IMG = "71"
const val WALLET = "80"
const val ORDER = "92"
const val XCOIN_AGREEMENT = "TOP_UP_AGREEMENT"  //x-coin充值前协议

/**
 * Parcelable so it can be passed in a Bundle; type holds one of the String codes above.
 */
@Parcelize
data class ReportParam(
    var type: String = "",
    var targetType: String? = "",
    var targetId: String? = ""
) : Parcelable
