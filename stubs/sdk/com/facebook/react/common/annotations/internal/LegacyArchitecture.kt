// Stands in for React Native's legacy-architecture logger: it records which legacy classes load.
package com.facebook.react.common.annotations.internal

enum class LegacyArchitectureLogLevel { WARNING, ERROR }

object LegacyArchitectureLogger {
    val loaded = LinkedHashMap<String, LegacyArchitectureLogLevel>()

    @JvmStatic
    fun assertLegacyArchitecture(name: String, level: LegacyArchitectureLogLevel) {
        loaded[name] = level
    }
}
