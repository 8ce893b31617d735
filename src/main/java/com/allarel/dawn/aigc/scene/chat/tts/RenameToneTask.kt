/*
 * Renames a tone without any network call, emitting Success after a fixed two-second delay.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import kotlinx.coroutines.delay

internal suspend fun TtsCloneSetVM.renameTone(info: ToneInfo, name: String) {
    delay(2000)
    // This changes the caller's ToneInfo itself, so the emitted object carries the new name.
    info.description = name
    renameState.emit(TtsRenameState.Success(info))
}
