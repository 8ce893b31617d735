package com.allarel.dawn.aigc.base.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object EncryptoUtil {

    /** 用服务端下发的 RSA 公钥（Base64 的 X.509）加密 [data]，结果为 Base64 */
    @JvmStatic
    fun encryptByPublicKey(publicKey: String?, data: String): String {
        val keyBytes = Base64.decode(publicKey ?: "", Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
