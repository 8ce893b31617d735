package ai.datatower.analytics

/**
 * 第三方数据分享类型
 */
object DTThirdPartyShareType {

    /**
     * Adjust 数据分享
     */
    const val ADJUST = 1
}
