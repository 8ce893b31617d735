/*
 * Collects route paths under a private "/app/rn" prefix, such as "/app/rn/redeemCode", together
 * with key names.
 */
package com.allarel.dawn.aigc.router

object RouterRnPathConstant {
    private const val ROOT_PATH = "/app/rn"

    const val PAGE_CHAT_MEDIA_GENERATOR = "$ROOT_PATH/chat/mediaGenerator"
        /**
         * This is a dotted action name, not a path, and it is not built from ROOT_PATH.
         */
        const val RN_ACTION_MEDIA_GENERATOR_VIDEO_TASK = "react.app.message.mediaGenerator.video.submit"
    const val PAGE_CHAT_APPEARANCE_SET = "$ROOT_PATH/chat/appearanceSet"

    const val KEY_RN_PARAMS = "rn_params"
    const val KEY_RN_PAGE_ACTION = "_page_action"
    const val PAGE_EXCHANGE_CODE ="$ROOT_PATH/redeemCode"
    const val KEY_NPC_ID = "npcID"


}
