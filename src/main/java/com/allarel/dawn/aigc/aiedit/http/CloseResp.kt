/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.allarel.dawn.aigc.aiedit.http

class CloseResp
