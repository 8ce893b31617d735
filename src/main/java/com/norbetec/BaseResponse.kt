package com.norbetec

// 通用响应格式
open class BaseResponse<T>(
  val code: Int? = null,
    val data: T? = null,
    val msg: String? = null,
    val errorCode: Int? = null    // 业务错误码（可选）
)
