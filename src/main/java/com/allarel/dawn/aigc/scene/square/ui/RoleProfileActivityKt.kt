/*
 * Tag used by RoleProfileActivity for its profile fragment and for its log messages.
 */
package com.allarel.dawn.aigc.scene.square.ui

internal const val ROLE_TAG = "RoleProfileActivity"
