/*
 * Callback passed to showSelectTopicDialog; selectedMusic delivers the chosen SelectTopicBean.
 */
package com.allarel.dawn.aigc.serviceapi.publish

import com.allarel.dawn.aigc.publish.SelectTopicBean

interface SelectTopicCallBack {
    fun selectedMusic(selectTopicBean: SelectTopicBean)
}
