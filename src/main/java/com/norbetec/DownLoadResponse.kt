package com.norbetec

/**
 * Every field is nullable and defaults to null, so callers must handle a partly filled response.
 */
class DownLoadResponse(
    val id: Int? = null,             // 记录ID
    val rnVersion: String? = null,    // RN版本号
    val platform: String? = null,     // 平台
    val appVersionMin: String? = null, // 最小兼容APP版本
    val appVersionMax: String? = null, // 最大兼容APP版本
    val pkgUrl: String? = null,       // 包下载地址
    val status: String? = null,        // 是否启用
    val remark: String? = null,       // 版本描述
    val createTime: String? = null,   // 创建时间
    val updateTime: String? = null    // 更新时间
)
