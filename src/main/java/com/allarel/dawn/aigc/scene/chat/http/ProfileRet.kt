/*
 * Declares an empty class with no properties or behavior.
 */
package com.allarel.dawn.aigc.scene.chat.http

class ProfileRet
