// Stands in for React Native's activity hooks (com.facebook.react.modules.core).
package com.facebook.react.modules.core

fun interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}

fun interface PermissionListener {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean
}

interface PermissionAwareActivity {
    fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?)
}
