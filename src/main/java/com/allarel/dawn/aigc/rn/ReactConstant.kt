/*
 * String keys and integer pop-type codes used when navigating between React Native pages.
 */
package com.allarel.dawn.aigc.rn

/**
 * RN 页面跳转相关常量。
 */
object ReactConstant {
  const val RN_KEY_PAGE_NAME = "rn_page"
  const val RN_KEY_PAGE_PARAM = "rn_param"
  const val RN_POP_TYPE = "rn_pop_type"
  const val RN_POP_TYPE_POP_TO = 0
  const val RN_POP_TYPE_POP_AND_START_NEW = 1
  const val RN_POP_TO_PAGE = "rn_pop_to_page"
}
