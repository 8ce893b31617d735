/*
 * Trailing-item view type and the cap on roles shown by RoleListView.
 */
@file:JvmName("RoleListViewKt")

package com.allarel.dawn.aigc.personal.viewholder

internal const val ITEM_TYPE_MORE = 0x11
internal const val NUMBER_ROLE_SHOW = 10
