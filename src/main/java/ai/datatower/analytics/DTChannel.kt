package ai.datatower.analytics

/**
 * 渠道类型
 */
object DTChannel {

    /**
     * Google Play
     */
    const val GP = "gp"

}
