package com.allarel.dawn.aigc.videofeed.controller.module.constant

/**
 * Integer event codes passed between controller modules. A new event should take the next unused
 * value so no two codes collide.
 */
object ControllerEventType {

    /**
     * Base value; each event code is BASE_EVENT plus n, currently 1001 through 1024.
     */
    const val BASE_EVENT = 1000

    /***
     * 进度条 开始计时
     */
    const val PROGRESSBAR_START_TRACK = 1001

    /***
     * 进度条 停止计时
     */
    const val PROGRESSBAR_STOP_TRACK = 1002

    /***
     * 暂停 button 点击
     */
    const val CONTROLLER_PAUSE_CLICK = 1003

    /***
     * 继续 button 点击
     */
    const val CONTROLLER_RESUME_CLICK = 1004

    /***
     * 从竖 转 横屏
     */
    const val LANDSCAPE_CONREOLLER_SHOW = 1005

    /**
     * landscape controller to hide
     */
    const val LANDSCAPE_CONREOLLER_HIDE = 1006

    /**
     * landscape controller to visible
     */
    const val LANDSCAPE_CONREOLLER_VISIBLE = 1007

    /**
     * 在特定的view(如用户单击，双击，重置)时开启进度条计时
     */
    const val LANSSCAPE_RROGRESSBAR_START_TRACK = 1008

    /**
     * 在特定的view(如用户单击，双击，重置)时停止计时
     */
    const val LANSSCAPE_PROGRESSBAR_STOP_TRACK = 1009

    /**
     * 暂停当前的播放
     */
    const val PICTURE_PAUSE = 1010

    /**
     * 继续播放
     */
    const val PICTURE_RESUME = 1011

    /**
     * 暂停当前的播放
     */
    const val VIDEO_PAUSE = 1012

    /**
     * 继续播放
     */
    const val VIDEO_RESUME = 1013

    /**
     * 用户双击事件
     */
    const val DOUBLE_CLICK = 1014

    /**
     * 用户长按事件
     */
    const val GESTURE_LONG_PRESS = 1015

    const val HOME_DIALOG_SHOW = 1016

    const val HOME_DIALOG_DISMISS = 1017

    /**
     * 用户左侧视频快退
     */
    const val VIDEO_SIDE_PRESS = 1018

    /**
     * 用户左侧图片缩放
     */
    const val PICTURE_SIDE_PRESS = 1019

    /**
     * 用户左侧视频快退释放
     */
    const val VIDEO_SIDE_PRESS_RELEASE = 1020

    /*****
       用户双击事件
     */
    const val GESTURE_DOUBLE_CLICK = 1021

    /**
     * 分享不喜欢该内容 事件
     */
    const val SHARE_NO_LIKE_CONTENT_EVENT = 1022

    /**
     * 分享不喜欢该作者 事件
     */
    const val SHARE_NO_LIKE_AUTHOR_EVENT = 1023

    /**
     * 优化内容推荐 或 减少该内容 事件
     */
    const val SHOW_MORE_LESS_EVENT = 1024
}
