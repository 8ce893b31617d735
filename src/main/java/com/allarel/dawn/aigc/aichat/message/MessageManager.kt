/*
 * Maps message type codes to BaseMessage instances and hands out increasing message version
 * numbers. getBaseMessage prefers an instance from the caller's map, rebinding it to the given
 * UiMessage; otherwise it creates a new message class for the type. Several codes share values,
 * for example 2, 3, 5, 7 and 9 each appear under more than one name. The class a code maps to
 * therefore follows the when branches, not the constant names.
 */
package com.allarel.dawn.aigc.aichat.message

import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_CREATE_ROLE_IMG
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_CREATE_ROLE_INFO
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_PROMET_INSPIRE
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_PROMET_SET
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_PROMET_STORY
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_TXT_IMG_SEND
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_TXT_MEMBER_RIGHT
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_TXT_RECEIVE
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_TXT_STORY_SEND
import com.allarel.dawn.aigc.aichat.message.viewholder.MSG_UNKNOW
import com.allarel.dawn.aigc.base.utils.Logger

/**
 *消息管理
 */
object MessageManager {
    //消息类型
    const val MSG_TYPE_UNKNOWN = 9999; //未知消息


    const val MSG_TYPE_TXT_STORY = -1; //故事UI消息
    const val MSG_TYPE_TXT_SEND = 1; //发送UI消息
    const val MSG_TYPE_SEND_TXT = MSG_TYPE_TXT_SEND; //兼具 ui 和api message功能
    const val MSG_TYPE_TXT_RECEIVE = 2; //接收消息

    /**
     * Equal to MSG_TYPE_TXT_RECEIVE and MSG_TYPE_USER_OPERATE (2), so all three resolve to
     * MSG_TXT_IMG_SEND.
     */
    const val MSG_TYPE_SEND_IMG = 2; //发送图片消息
    const val MSG_TYPE_PROMET_TXT = 3; //提示词消息
    const val MSG_TYPE_THINK = 5; //思考
    const val MSG_TYPE_PROMET_INSPIRE = 4; //灵感
    const val MSG_TYPE_PROMET_STORY = 7; //故事
    const val MSG_TYPE_PROMET_STORY_SET = 5; //故事设定提示词
    const val MSG_TYPE_PROMET_STORY_IMG_SET = 6; //故事生图提示词
    const val MSG_TYPE_INSPIRE_START = 0; //灵感开始
    const val MSG_TYPE_INSPIRE_CONTENT = 3; //灵感内容
    const val MSG_TYPE_RETRY = 9; //重试
    const val MSG_TYPE_STORY_SET_CONTENT = 7; //故事设定提示词
    const val MSG_TYPE_USER_OPERATE = 2; //用户触发消息
    const val MSG_TYPE_STORY_CONTENT = 8; //故事
    //通用出图
    const val MSG_TYPE_PROMET_ROLE_GENERAL_IMG = 9;
    const val MSG_TYPE_PROMET_ROLE_INFO = 11; //角色详情


    const val MSG_TYPE_RIGHT_NOT_SUPPORT = 10001; //无权限


    //消息内common数据
    const val MSG_EXT_HAS_THINK = "has_think" //是否有思考模块
    const val MSG_EXT_KEY_ICON = "icon"
    const val MSG_EXT_KEY_TITLE = "title"
    const val MSG_EXT_KEY = "key"
    const val MSG_EXT_KEY_GROUP_ID = "group_id"
    const val MSG_EXT_KEY_ARTICLE_ID = "article_id" //故事id
    const val MSG_EXT_KEY_PROLOGUE = "prologue" //开场白
    const val MSG_EXT_KEY_SET_SCALE = "set_scale" //故事设定相比较整个故事的比例（按照字数）
    const val MSG_EXT_LINK_NAME = "link_name" //链接名字


    //消息version策略
    var version = 0;
    /**
     * Each read pre-increments the shared counter, so reads return 1, 2, 3 and so on, with no
     * repeats unless the public version field is changed directly.
     */
    val msgVersion : Int
        get(){
            //每次调用都会++1，
            return ++version
        }

    fun getBaseMessage(uiMessage: UiMessage? = null, type: Int = MSG_TYPE_UNKNOWN,messageMaps:Map<Int,BaseMessage>?=null): BaseMessage {
        // The UiMessage's own type takes precedence over the type argument; with neither given,
        // the default MSG_TYPE_UNKNOWN falls through to MSG_UNKNOW.
        val msgType = uiMessage?.messageType ?: type
        Logger.d("MessageManager","getBaseMessage mType=$msgType,uiMessage=$uiMessage")
        val msg = messageMaps?.get(msgType)
        // A mapped instance is shared: its message field is overwritten on each call, so earlier
        // holders of that instance now see the new UiMessage.
        msg?.let {
            it.message = uiMessage
            return it
        }
        when(msgType){
            MSG_TYPE_SEND_TXT -> return MSG_TXT_STORY_SEND(uiMessage = uiMessage)
            MSG_TYPE_PROMET_TXT -> return MSG_TXT_RECEIVE(uiMessage = uiMessage)
            MSG_TYPE_SEND_IMG -> return MSG_TXT_IMG_SEND(uiMessage = uiMessage)
            MSG_TYPE_PROMET_INSPIRE -> return MSG_PROMET_INSPIRE(uiMessage = uiMessage)
            MSG_TYPE_PROMET_STORY -> return MSG_PROMET_STORY(uiMessage = uiMessage)
            MSG_TYPE_PROMET_STORY_SET -> return MSG_PROMET_SET(uiMessage = uiMessage)
            // Code 9 is both MSG_TYPE_RETRY and MSG_TYPE_PROMET_ROLE_GENERAL_IMG; both create
            // MSG_CREATE_ROLE_IMG.
            MSG_TYPE_RETRY -> return MSG_CREATE_ROLE_IMG(uiMessage = uiMessage)
            MSG_TYPE_PROMET_ROLE_INFO -> return MSG_CREATE_ROLE_INFO(uiMessage = uiMessage)
            MSG_TYPE_RIGHT_NOT_SUPPORT -> return MSG_TXT_MEMBER_RIGHT(uiMessage = uiMessage)
            else -> return MSG_UNKNOW(uiMessage = uiMessage)
        }

    }
}
