/*
 * Holds a mutable list of DotConfig entries, null until assigned.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

class LocalRetDotConfig {
    var dotConfigs: MutableList<DotConfig>? = null
}
