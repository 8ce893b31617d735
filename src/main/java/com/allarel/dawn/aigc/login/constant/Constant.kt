/*
 * Groups string constants used as event keys and values. Keys include event_name
 * ("status_report"), action_type, element_content, error_type and status. The other values are
 * Chinese descriptions of login actions or failure reasons.
 */
package com.allarel.dawn.aigc.login.constant

object Constant {

    /**
     * Values naming user actions in the email, phone, password and gender-preference steps.
     */
    const val action_email_password_login = "邮箱密码登录"
    const val action_email_verify_and_login = "邮箱验证和登录"
    const val action_phone_resend_verify_code = "手机重新发送验证码"
    const val action_phone_verify_and_login = "手机验证和登录"
    const val action_resend_verify_code = "重新发送验证码"
    const val action_set_password_next = "设置密码下一步"
    const val action_sex_confirm = "性别偏好确认"
    const val action_sex_confirm_later = "性别偏好暂时不确认"
    /**
     * Key names, as opposed to the descriptive values around them.
     */
    const val action_type = "click_action_type"
    const val element_content = "element_content"
    const val encrypto_passwd_failed = "获取密码加密失败"

    const val error_type = "error_type"
    const val event_name = "status_report"
    /**
     * Values describing failed requests, such as verification-code, registration, login and
     * user-info failures.
     */
    const val get_register_code_failed = "获取注册码失败"
    const val login_element_content = "邮箱-手机 登录"

    const val re_send_verify_code_failed = "重新发送验证码失败"
    const val re_verify_register_code_failed = "重新验证注册码失败"
    const val request_judge_register_failed = "请求判断是否注册失败"
    const val request_login_failed = "请求登录接口失败"
    const val request_phone_code_failed = "获取手机验证码失败"
    const val request_update_user_info_failed = "更新用户信息失败"
    const val request_user_info_failed = "请求用户信息失败"

    const val send_verify_code_failed = "发送验证码失败"
    const val status = "status"
    const val third_login_register_failed = "第三方登录或注册失败"
    const val verify_phone_code_failed = "验证手机验证码失败"
    const val verify_register_code_failed = "验证注册码失败"

}
