/*
 * Holds the 4 dp left margin that TtsRightsTag puts between adjacent badges, computed once.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.utils.getDp

internal val imgGap = getDp(4)
