package com.allarel.dawn.aigc.rn

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.initTestApp
import com.allarel.dawn.aigc.rn.spec.RnModulePackage
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.norbetec.NativeAppContextSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What an RN page asks the app through "NativeAppContext", the module ReactManager's host adds. */
@RunWith(RobolectricTestRunner::class)
class RnAppModuleTest {

    /** "resolve" and the value, or the reject code. */
    private fun call(block: (Promise) -> Unit): Pair<String?, Any?> {
        var result: Pair<String?, Any?> = null to null
        block(object : Promise {
            override fun resolve(value: Any?) { result = "resolve" to value }
            override fun reject(code: String?, message: String?) { result = code to message }
            override fun reject(code: String?, message: String?, throwable: Throwable?) { result = code to message }
            override fun reject(throwable: Throwable) { result = "error" to throwable }
        })
        return result
    }

    @Test
    fun aPageGetsTheTokenAndPublicParametersOnlyOnceLoggedIn() {
        val app = initTestApp()
        AccountManager.clear()
        val module = RnModulePackage().getModule("NativeAppContext", ReactApplicationContext(app)) as NativeAppContextSpec

        assertEquals("401", call { module.loginToken(it) }.first)
        val params = call { module.requestPublicParameters(it) }.second as ReadableMap
        assertEquals("android", params.getString("platform"))
        assertFalse(params.hasKey("token"))

        AccountManager.saveToken("token-1")
        assertEquals("resolve" to "token-1", call { module.loginToken(it) })
        assertEquals("token-1", (call { module.requestPublicParameters(it) }.second as ReadableMap).getString("token"))
        assertEquals("resolve" to "pro", call { module.appEnv(it) })
        AccountManager.clear()
    }
}
