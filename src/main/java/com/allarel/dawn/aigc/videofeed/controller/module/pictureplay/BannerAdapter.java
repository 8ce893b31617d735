/*
 * Empty class in the picture-play package that declares no members.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pictureplay;

public class BannerAdapter{
}
