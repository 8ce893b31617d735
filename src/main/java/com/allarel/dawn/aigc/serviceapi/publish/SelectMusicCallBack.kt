/*
 * Callback passed to showSelectMusicDialog that receives the chosen SelectMusicBean.
 */
package com.allarel.dawn.aigc.serviceapi.publish

import com.allarel.dawn.aigc.publish.SelectMusicBean

interface SelectMusicCallBack {
    fun selectedMusic(selectMusicBean:SelectMusicBean)
}
