/*
 * Parcelize generates the Parcelable code, so this config can be put into Bundles; each field is
 * nullable and defaults to empty.
 */
package com.allarel.dawn.aigc.common.data.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGlobalConfig(
	val userNo:String? = "",//用户唯一
	val regionCode:String? = "",//区域
	val countryCode:String? = "",//国家
	val reqRegionCode:String? = "",//请求区域
	val reqCountryCode:String? = "", //请求国家
	val secDomain:String?="",//安全域名
):Parcelable
