/*
 * Request body for creation; only businessType is required, and recordId's meaning depends on it,
 * as the field notes say.
 */
package com.allarel.dawn.aigc.aichat.http

data class InspireCreateReq(
    val businessType: Int, //业务类型：1-故事，2-灵感，3-小说大纲(仅业务LINK_NOVEL_CHAPTER_AUTO_WRITE_OUTLINE使用)，4-小说升级(仅业务LINK_NOVEL_CHAPTER_AUTO_WRITE_GENERATE使用)
    val recordId: String? = null, //记录ID：businessType=3时为小说ID，businessType=4时为章节ID（要求该章节有大纲）
    val question: String? = null, //问题（仅在startNewMessage=false时使用）
    val questionId: String? = null, //问题ID（仅在startNewMessage=false时使用）
)
