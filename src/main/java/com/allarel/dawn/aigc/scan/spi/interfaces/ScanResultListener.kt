package com.allarel.dawn.aigc.scan.spi.interfaces

import java.io.Serializable

/**
 * 扫码回调接口
 */
interface ScanResultListener : Serializable {

    /**
     * @param value 成功返回结果
     */
    fun onSuccessListener(value: String? = null)


    /**
     * @param error 失败返回结果
     */
    fun onFailureListener(error: String)

    /**
        @param value 本次扫码结束后的返回的结果
     */
    fun onCompleteListener(value: String? = null)
}
