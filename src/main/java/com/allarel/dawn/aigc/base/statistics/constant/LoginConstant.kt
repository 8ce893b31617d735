/*
 * Display labels used as login statistics values.
 */
package com.allarel.dawn.aigc.base.statistics.constant

/** 登录统计使用的常量 */
object LoginConstant {
   const val EMAIL_LOGIN="邮件登录"
   const val MOBILE_LOGIN="手机号登录"
   const val LINE_LOGIN="Line登录"
   const val GOOGLE_LOGIN="Google登录"
   const val TOURIST_LOGIN="游客模式"
   /**
    * LOGIN_SUCCESS and REGISTER_SUCCESS hold the same string, so the value alone cannot tell them
    * apart.
    */
   const val LOGIN_SUCCESS="成功"
   const val CANCEL_LOGIN="取消登录"
   const val REGISTER_SUCCESS="成功"
}
