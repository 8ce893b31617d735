/*
 * Declares no members; NetworkModule returns its class as its key.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.network

interface INetwork {
}
