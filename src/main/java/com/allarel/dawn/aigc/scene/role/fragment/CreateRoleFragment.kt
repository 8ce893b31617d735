package com.allarel.dawn.aigc.scene.role.fragment

/**
 * File-private log tag, visible only within this file.
 */
private const val TAG = "CreateRoleFragment"
