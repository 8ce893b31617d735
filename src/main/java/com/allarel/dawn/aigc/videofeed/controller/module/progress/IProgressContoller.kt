/*
 * Declares no members, so it serves only as a type.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.progress

interface IProgressContoller
