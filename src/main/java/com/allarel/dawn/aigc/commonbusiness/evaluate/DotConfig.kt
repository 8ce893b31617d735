/*
 * Holds a dot's id, its displayed flag and a nullable group id.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

class DotConfig {

    var dotId: String = ""
    var isDisplayed: Boolean = false
    var groupID: String? = ""
}
