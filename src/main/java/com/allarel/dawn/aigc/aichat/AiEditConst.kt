/*
 * Holds shared constants for the AI edit screens: version numbers, ids for test message steps,
 * tags that mark sections in streamed text, extra keys and a request code.
 */
package com.allarel.dawn.aigc.aichat

object AiEditConst {
    const val AI_EDIT_VERSION_1 = 1
    const val AI_EDIT_VERSION_2 = 2

    const val TEST_MSG_ROLE_CREATE_NATURE = 0
    const val TEST_MSG_ROLE_CREATE_NATURE_BTN = 1
    const val TEST_MSG_ROLE_CREATE_ROLE_CARD = 2
    const val TEST_MSG_ROLE_CREATE_IMG = 3

    /**
     * Mutable test switches on a singleton, so a change is seen process-wide by every reader.
     */
    var IS_TEST_REQUEST_ERROR = false

    var IS_TEST = false

    /**
     * Starts at the first test step, TEST_MSG_ROLE_CREATE_NATURE (0).
     */
    var nextTestStepMsg =
        TEST_MSG_ROLE_CREATE_NATURE

    /**
     * Tags come in pairs, each opening tag having a matching closing tag with a slash.
     */
    const val STREAM_TAG_TITLE = "<title>"
    const val STREAM_TAG_TITLE_END = "</title>"
    const val STREAM_TAG_BLOCK = "<block>"
    const val STREAM_TAG_BLOCK_END = "</block>"
    const val STREAM_TAG_BLOCK_PARAM = "<fieldInfo>"
    const val STREAM_TAG_BLOCK_PARAM_END = "</fieldInfo>"
    const val STREAM_TAG_CONTENT = "<content>"
    const val STREAM_TAG_CONTENT_END = "</content>"
    const val STREAM_TAG_CONTENT_JSON = "<content_json>"
    const val STREAM_TAG_CONTENT_JSON_END = "</content_json>"
    const val STREAM_TAG_ARTICLE_TITLE = "<article_title>"
    const val STREAM_TAG_ARTICLE_TITLE_END = "</article_title>"
    const val STREAM_TAG_NATURE_TXT = "<natureContent>"
    const val STREAM_TAG_NATURE_TXT_END = "</natureContent>"
    const val STREAM_TAG_NATURE_NEXT = "<natureNextAttr>"
    const val STREAM_TAG_NATURE_NEXT_END = "</natureNextAttr>"

    const val TAG_REWARD_ID = "reward_id"
    const val TAG_UTML_SOURCE = "utml_source"
    const val TAG_BUSINESS_TYPE = "bussinessType"
    const val TAG_STORY_MSG = "ui_message"
    const val TAG_STORY_BLOCK_INDEX = "blockIndex"

    const val REQUEST_CODE_STORY_EDIT = 256

}
