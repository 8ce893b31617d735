/*
 * Uploads a local file through GAIOSSUtil and reports one text per call to both a SharedFlow and a
 * SingleLiveEvent. That text is either the first uploaded path or an error text.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil

import java.io.File

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class StsPicViewModel : com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel() {

    val data = MutableSharedFlow<String>()

    val liveData: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * For an existing file this returns as soon as the upload coroutine is launched, and the
     * result arrives later through data and liveData.
     */
    suspend fun uploadFile(url:String) {
        if (!TextUtils.isEmpty(url)) {
            val file= File(url)
            if(file.exists()){
                viewModelScope.launch {
                    val uploadResult = GAIOSSUtil.uploadFile(path = url)
                    if (!uploadResult.success) {
                        data.emit("上传报错")
                        liveData.postValue("上传报错")
                    } else {
                        // An upload that succeeds but returns no paths is reported with its own
                        // error text.
                        if(uploadResult.successPath.size<=0){
                            data.emit("上传回调为空")
                            liveData.postValue("上传回调为空")
                        }else{
                            data.emit(uploadResult.successPath[0])
                            liveData.postValue(uploadResult.successPath[0])
                        }
                    }
                }
                return
            }

        }
        // Reached for an empty path or a missing file, and reports the same text as a failed
        // upload.
        data.emit("上传报错")
        liveData.postValue("上传报错")
    }

}
