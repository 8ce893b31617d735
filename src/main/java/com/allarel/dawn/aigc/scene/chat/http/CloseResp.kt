/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.allarel.dawn.aigc.scene.chat.http

class CloseResp
