// Stands in for React Native's dev support: only the packager (Metro) host setting is kept.
package com.facebook.react.devsupport

class PackagerConnectionSettings {
    var debugServerHost: String = ""
}

class DevSettings {
    val packagerConnectionSettings = PackagerConnectionSettings()
}

class DevSupportManager {
    val devSettings = DevSettings()
}
