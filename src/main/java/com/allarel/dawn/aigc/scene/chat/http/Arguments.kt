package com.allarel.dawn.aigc.scene.chat.http

/**
 *@className Arguments
 */
data class Arguments(
    /**
     * 图生图原图
     */
    val originalContent: String,
    /**
     * 图url
     */
    val imageUrl: String?,
    /**
     * 输出张数,默认为1
     */
    val batchSize: Int = 1,
    /**
     * 输出图片高度
     */
    val height: Int = 840,
    /**
     * 输出图片宽度
     */
    val width: Int = 1120,
)
