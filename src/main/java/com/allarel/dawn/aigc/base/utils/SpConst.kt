/*
 * Key names for key-value storage. Each constant is the stored key itself, so changing a value
 * makes entries saved under the old string unreachable.
 */
package com.allarel.dawn.aigc.base.utils

object SpConst {
      const val IS_FIRST_LAUNCH: String = "is_first_launch"

      //是否已显示追语过友培新用户引导
      const val SHOW_FOLLOW_FEED_NEW_DIALOG = "show_follow_feed_new_dialog"

      //是否已显示打赏和升级新用户引导
      const val SHOW_REWARD_UP_NEW_DIALOG = "show_reward_up_new_dialog"

      //任务红点显示
      const val SHOW_USER_TASK_RED = "user_task_red_date"

      //第三方登录方式
      const val THIRD_LOGIN_TYPE = "thirdLoginType"

      //系统语言
      const val LANGUAGE: String = "language"
}
