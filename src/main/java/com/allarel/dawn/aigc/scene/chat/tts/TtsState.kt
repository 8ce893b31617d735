/*
 * Shared state and helpers for the chat TTS and ASR features: three shared flows broadcast tone
 * changes, deletions and renames; file getters name cache recordings; and MMKV flags track
 * one-time tips. Each flag reads true until its matching set function stores false, so a tip keeps
 * showing until it is marked shown. The file getters build a new millisecond-timestamped name on
 * every read, so callers must keep the returned File rather than read the property twice.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.http.TtsTag
import com.allarel.dawn.aigc.scene.chat.http.getNpcSex
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow

private const val KEY_TTS_TIP = "style_tip"

private const val KEY_TTS_NEW = "style_tag_new"

private const val KEY_TTS_PERMISSION = "tts_permission"

/**
 * Default MutableSharedFlow has no replay or buffer: emit suspends until every current subscriber
 * takes the value, and late subscribers never see it.
 */
val toneChange: MutableSharedFlow<ToneInfo> by lazy {
    MutableSharedFlow()
}

val toneDelete: MutableSharedFlow<ToneInfo> by lazy {
    MutableSharedFlow()
}

val toneRename: MutableSharedFlow<ToneInfo> by lazy {
    MutableSharedFlow()
}

// Deletes cached ASR recordings older than one day.
fun clearAsrTmp() {
    val dir = File(AppUtil.context.cacheDir, "asr")
    if (dir.exists()) {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        val cutoff = System.currentTimeMillis() - 24L * 60 * 60 * 1000
        // listFiles returns null if the directory cannot be read, which the safe call skips.
        dir.listFiles { file ->
            file.extension == "aac" && file.lastModified() < cutoff
        }?.forEach { it.delete() }
    }
}

val ASR_FILE: File
    get() {
        val dir = File(AppUtil.context.cacheDir, "asr")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "${System.currentTimeMillis()}.aac")
    }

val AUDIO_PATH: File
    get() {
        // Written straight into cacheDir rather than the "asr" folder, so clearAsrTmp never
        // removes these files.
        return File(AppUtil.context.cacheDir, "${System.currentTimeMillis()}_tone.aac")
    }

val PlayerState.isStopped: Boolean
    get() = this is PlayerState.Paused || this is PlayerState.Error

fun setTtsGuiTagShowed() {
    MMkvUtils.mmKv.putBoolean(KEY_TTS_TIP, false)
}

fun setTtsNewShowed() {
    MMkvUtils.mmKv.putBoolean(KEY_TTS_NEW, false)
}

fun setTtsPermissionShowed() {
    MMkvUtils.mmKv.putBoolean(KEY_TTS_PERMISSION, false)
}

fun ttsGuiTagShow(): Boolean {
    return MMkvUtils.mmKv.getBoolean(KEY_TTS_TIP, true)
}

fun ttsNewShow(): Boolean {
    return MMkvUtils.mmKv.getBoolean(KEY_TTS_NEW, true)
}

fun ChatOpenResp.ttsNpcGender(): Int? = this.getNpcSex()

fun ttsToneTagList(): List<TtsTag> = mutableListOf<TtsTag>().apply {
    add(TtsTag(getString(R.string.chat_tts_tone_female), 2))
    add(TtsTag(getString(R.string.chat_tts_tone_male), 1))
    add(TtsTag(getString(R.string.chat_tts_tone_other), 3))
    add(TtsTag(getString(R.string.chat_tts_tone_custom), 4))
}

// Maps the user's sex 1 to tag 2 and 2 to tag 1; anything else gives 3.
fun ttsUserGender(): Int? = when (AccountManager.userInfo?.sex) {
    2 -> 1
    1 -> 2
    else -> 3
}
