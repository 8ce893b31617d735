/*
 * Declares a log tag string that is private to this file.
 */
package com.allarel.dawn.aigc.personal.adapter

private const val TAG = "RoleGalleryHolder"
