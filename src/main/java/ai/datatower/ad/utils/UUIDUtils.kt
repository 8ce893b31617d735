package ai.datatower.ad.utils

import java.util.UUID

/**
 * Random unique ids: order ids of the purchase reports, event ids, the kept device id.
 */
object UUIDUtils {
    @JvmStatic
    fun generateUUID(): String = UUID.randomUUID().toString()
}
