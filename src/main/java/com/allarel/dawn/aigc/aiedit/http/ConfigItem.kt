/*
 * Config entry holding a nullable element list, example, name and page type.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ConfigItem(val elements:List<Element>?,val example:String?,val name:String?,val pageType:String?)
