/*
 * Contract for showing music and topic picker dialogs on an AppCompatActivity, each reporting the
 * chosen item through its callback.
 */
package com.allarel.dawn.aigc.serviceapi.publish

import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.publish.SelectMusicBean

//选择音乐服务
interface ISelectMusicTopicService {

    /**
     * reSelectMusicBean defaults to null, so callers may omit it.
     */
    fun showSelectMusicDialog(
        appCompatActivity: AppCompatActivity,
        selectMusicCallBack: SelectMusicCallBack,
        isRelease: Boolean,
        reSelectMusicBean: SelectMusicBean? = null,
    )

    fun showSelectTopicDialog(
        appCompatActivity: AppCompatActivity,
        selectTopicCallBack: SelectTopicCallBack,
    )

}
