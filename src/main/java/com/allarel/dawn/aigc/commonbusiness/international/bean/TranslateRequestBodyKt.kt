/*
 * String constants for translation calls: four language codes and five content types, most of the
 * latter labelled by Chinese comments.
 */
package com.allarel.dawn.aigc.commonbusiness.international.bean

const val LANGUAGE_en_US = "en_US"
const val LANGUAGE_zh_CN = "zh_CN"
const val LANGUAGE_ja_JP = "ja_JP"
const val LANGUAGE_zh_T = "zh_T"


/**
 * 翻译内容类型(翻译任务用)
 */
const val TRANSLATE_TYPE_MEDIA_TITLE = "MEDIA_TITLE" //图片/视频标题
const val TRANSLATE_TYPE_COMMENT = "COMMENT" //评论
const val TRANSLATE_TYPE_REWARD = "REWARD"
const val TRANSLATE_TYPE_MEDIA_DESCRIBE = "MEDIA_DESCRIBE" //作品描述
const val TRANSLATE_TYPE_REWARD_TITLE = "REWARD_TITLE" //任务标题
