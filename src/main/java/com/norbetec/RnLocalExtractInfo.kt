/*
 * Holds an update status and an extracted path, both nullable; only updateStatus can be changed
 * after construction.
 */
package com.norbetec

class RnLocalExtractInfo(
    var updateStatus: Int? = 0,
    val extractedPath:String?=""
)
