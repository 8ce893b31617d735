package ai.datatower.analytics.utils

import java.util.UUID

/**
 * A new random id for each session (#session_id) and for each run's clock (TimeSync).
 */
object SessionIdGenerator {
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")
}
