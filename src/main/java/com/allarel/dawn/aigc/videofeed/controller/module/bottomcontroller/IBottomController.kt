/*
 * Defines a controller type that declares no members.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller

interface IBottomController
