package com.allarel.dawn.aigc.aichat.bean

/**
 * 聊天消息弹窗 事件
 */
class NotifyBean
