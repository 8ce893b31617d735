/*
 * Immutable holder for an app update's download link, update kind, release notes and version name.
 */
package com.allarel.dawn.aigc.upgrade

class VersionUpdateBean(
    val downloadUrl: String?,
    val updateType: Int,
    val releaseNotes: String?,
    val versionName: String?
) {
}
