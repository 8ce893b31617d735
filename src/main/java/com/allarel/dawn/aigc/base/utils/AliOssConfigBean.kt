/*
 * Carries a set of access credentials (key id, secret, security token and expiration) with bucket,
 * endpoint, region, folder and CDN domain values. Gson maps each field from JSON through
 * SerializedName, and Serializable lets it go through Java serialization.
 */
package com.allarel.dawn.aigc.base.utils

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AliOssConfigBean(

    @SerializedName("accessKeyId")
    val accessKeyId: String,
    @SerializedName("accessKeySecret")
    val accessKeySecret: String,
    @SerializedName("bucketName")
    val bucketName: String,
    @SerializedName("endpoint")
    val endpoint: String,
    @SerializedName("expiration")
    val expiration: Long,
    @SerializedName("folder")
    val folder: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("securityToken")
    val securityToken: String,
    @SerializedName("cdnDomain")
    val cdnDomain: String,
):Serializable
