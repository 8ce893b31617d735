/*
 * Holds only an empty interface with no members, which gives the right controller a type.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

interface IRightController
