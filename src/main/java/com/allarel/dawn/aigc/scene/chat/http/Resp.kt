/*
 * Extension helpers and constants for the chat HTTP beans: begin/end checks on send-message
 * results, copying voice fields between ToneInfo, TtsParam and TtsOptionConfig, and wrapping an
 * audio file into an AsrReq.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.util.Base64

import com.allarel.dawn.aigc.base.http.bean.Resource

import java.io.File

/**
 * Only a Success resource is checked; loading or error states report false.
 */
fun Resource<SendMsgResp>.isBegin() = if (this is Resource.Success) data.isBegin() else false

fun Resource<SendMsgResp>.isEnd() = if (this is Resource.Success) data.isEnd() else false

/**
 * A null response still reaches the nullable isBegin on modelMessage rather than returning false
 * here.
 */
fun SendMsgResp?.isBegin() = this?.modelMessage.isBegin()

fun SendMsgResp?.isEnd() = this?.modelMessage.isEnd()

fun ChatOpenResp.toTtsInput(msgId: String): Input = Input(
    dialogueId = dialogueId,
    storyId = storyId,
    messageId = msgId,
    npcId = npcId
)

const val CHARACTER_TYPE_USER = 1
const val CHARACTER_TYPE_NPC = 2
const val CHARACTER_TYPE_NARRATIVE = 3


// 故事风格（-1: 不限, 其他正常）
const val STORY_STYLE_CUSTOM = -1
const val STORY_STYLE_MORE = -1097

//音色权限（1: 基础, 2: 高级, 3: 旗舰）
const val TONE_RIGHT_BASE = 1
const val TONE_RIGHT_PREMIUM = 2
const val TONE_RIGHT_PLUS = 3

// 音色性别（1: 男, 2: 女, 3: 中, 4:所有）
const val TONE_GENDER_MALE = 1
const val TONE_GENDER_FEMALE = 2
const val TONE_GENDER_OTHER = 3
const val TONE_GENDER_CUSTOM = 4

/**
 * Mutates the receiver in place; the tone's name becomes ttsId.
 */
fun TtsParam.assignFromTone(toneInfo: ToneInfo) {
    ttsId = toneInfo.name
    desc = toneInfo.description
    roleId = toneInfo.roleId
    gender = toneInfo.gender
}

fun TtsOptionConfig.assignFromParam(param: TtsParam) {
    voiceName = param.ttsId
    voiceDescription = param.desc
    roleId = param.roleId
    gender = param.gender
}

/**
 * Gender comes from the argument, not from the config.
 */
fun TtsOptionConfig.toTtsParam(gender: Int?) = TtsParam(
    ttsId = voiceName,
    desc = voiceDescription,
    characterId = characterId,
    characterType = characterType,
    enabled = enabled,
    roleId = roleId,
    gender = gender
)

/**
 * NO_WRAP yields one line without newlines; the whole file is read into memory first.
 */
fun genReq(file: File) = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    .let { Base64Audio(it) }
    .let { AudioInput(it) }
    .let { AsrReq(it) }
