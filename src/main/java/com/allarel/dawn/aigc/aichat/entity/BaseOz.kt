/*
 * Base type whose subclasses each report an integer kind through getOzType.
 */
package com.allarel.dawn.aigc.aichat.entity

abstract class BaseOz {
    abstract fun getOzType(): Int
}
