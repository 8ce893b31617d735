/*
 * Holds nullable, mutable string fields and an expiration defaulting to 0L, so it can be built
 * empty and filled later.
 */
package com.allarel.dawn.aigc.log

data class TokenLog(
    var accessKeyId: String?=null,
    var accessKeySecret: String?=null,
    var bucketName: String?=null,
    var endpoint: String?=null,
    var expiration: Long=0L,
    var folder: String?=null,
    var logstore: String?=null,
    var project: String?=null,
    var region: String?=null,
    var securityToken: String?=null
)
