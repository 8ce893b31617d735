/*
 * Describes one image record as nullable strings that default to empty, plus a mutable choose flag
 * that defaults to false.
 */
package com.allarel.dawn.aigc.scene.role.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every var here,
 * choose included, is written to and read back from a Parcel; a property declared outside the
 * constructor would be left out.
 */
@Parcelize
data class UnlimitedRefreshStylResult(var createTimestamp: String? = "",
                                      var createUser: String? = "",
                                      var id: String? = "",
                                      var imageId: String? = "",
                                      var imageSourceId: String? = "",
                                      var imageType: String? = "",
                                      var imageUrl: String? = "",
                                      var modifyTimestamp: String? = "",
                                      var modifyUser: String? = "",
                                      var npcId: String? = "",
                                      var updateVersion: String? = "",
                                      var choose: Boolean = false // 是否是选中状态，默认false
) : Parcelable
