/*
 * Empty interface that MicroVideoModule returns as its lookup key.
 */
package com.allarel.dawn.aigc.scene.square.module.microvideo

interface IMicroVideo {
}
