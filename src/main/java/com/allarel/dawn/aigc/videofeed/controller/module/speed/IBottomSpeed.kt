/*
 * Empty marker interface; BottomSpeedModule returns its class as its module key.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.speed

interface IBottomSpeed
