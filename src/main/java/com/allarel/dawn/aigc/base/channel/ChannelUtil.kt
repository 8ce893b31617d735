/*
 * Holds the app's distribution channel as process-wide state: init maps an integer code to one of
 * the ChannelType constants, and the is…Channel queries compare against whatever init last stored,
 * so init should run before any query whose answer matters.
 */
package com.allarel.dawn.aigc.base.channel

/**
 * Channel工具类
 */
object ChannelUtil {


    /**
     * Each constant carries the integer code that init matches against.
     */
    enum class ChannelType(val value: Int) {
        DEFAULT(100),
        GOOGLE(101),
        SAMSUNG(102),
        AMAZON(103),
        SHARP(104),
        GOOGLETEST(110),
    }

    /**
     * Stays DEFAULT until init receives a recognised code.
     */
    var channelType = ChannelType.DEFAULT
        private set


    /**
     * 初始化
     * @param type ChannelType 的 value
     */
    fun init(type: Int) {
        // A code that matches no constant falls through and leaves the previous channelType
        // unchanged; for example init(105) on first use keeps DEFAULT.
        when (type) {
            ChannelType.DEFAULT.value -> {
                channelType = ChannelType.DEFAULT
                return
            }
            ChannelType.GOOGLE.value -> {
                channelType = ChannelType.GOOGLE
                return
            }
            ChannelType.SAMSUNG.value -> {
                channelType = ChannelType.SAMSUNG
                return
            }
            ChannelType.AMAZON.value -> {
                channelType = ChannelType.AMAZON
                return
            }
            ChannelType.SHARP.value -> {
                channelType = ChannelType.SHARP
                return
            }
            ChannelType.GOOGLETEST.value -> {
                channelType = ChannelType.GOOGLETEST
                return
            }
        }
    }

    fun isAmazonChannel(): Boolean = ChannelType.AMAZON == channelType

    fun isDefaultChannel(): Boolean = ChannelType.DEFAULT == channelType

    /**
     * GOOGLETEST also answers true here, so it behaves as Google for every caller of this query.
     */
    fun isGoogleChannel(): Boolean = ChannelType.GOOGLE == channelType
            || ChannelType.GOOGLETEST == channelType

    fun isSamsungChannel(): Boolean = ChannelType.SAMSUNG == channelType

    fun isSharpChannel(): Boolean = ChannelType.SHARP == channelType
}
