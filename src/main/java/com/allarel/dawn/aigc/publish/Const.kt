/*
 * Shared integer codes for roles and publish types, plus video length limits.
 */
package com.allarel.dawn.aigc.publish

public object Const {
    public const val PUBLIC_ROLE = 1
    public const val PRIVATE_ROLE = 0

    public const val PUBLISH_TYPE_PRIVATE = 0

    public const val PUBLISH_TYPE_PUBLIC = 1

    /**
     * Allowed video lengths run from 10 to 300 seconds.
     */
    public const val MIN_VIDEO_DURATION = 10 //单位（秒）
    public const val MAX_VIDEO_DURATION = 300 //单位（秒）
}
