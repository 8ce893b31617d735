/*
 * Holds exactly one Banner under the field named banner.
 */
package com.allarel.dawn.aigc.scene.square.http

data class BannerResp(
    val banner: Banner
)
