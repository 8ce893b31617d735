package ai.datatower.analytics.utils

import java.security.MessageDigest

/**
 * Hashes an id (the device id and its suffix) into the dt id: MD5, as 32 hex digits.
 */
class StringEncoder private constructor() {

    fun encode(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    companion object {
        private val instance = StringEncoder()

        fun getInstance(): StringEncoder = instance
    }
}
