/*
 * Runtime permission requests through PermissionX. If every permission is already granted, success
 * runs at once and no dialog is shown. Otherwise PermissionX asks the user, and its callback calls
 * success or fail depending on whether all were granted. The gallery variants pick the permission
 * set by SDK level and reuse the same path.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import java.util.concurrent.atomic.AtomicInteger

/**
 * 运行时权限申请（PermissionX）
 */
object PermissionUtils {

    /** 本地生成的请求码 */
    @JvmField
    val nextLocalRequestCode = AtomicInteger()

    /** 申请 [permissions]，全部授予时调 [success]，否则调 [fail] */
    @JvmStatic
    fun getPermissions(activity: FragmentActivity, permissions: List<*>, fail: () -> Unit = {}, success: () -> Unit) {
        // Elements are converted with toString, so a list of any element type is accepted; a null
        // element becomes the text "null".
        val names = permissions.map { it.toString() }
        // An empty list counts as all granted, so success runs synchronously.
        if (checkPermissions(activity, names)) {
            success()
            return
        }
        PermissionX.init(activity).permissions(names).request { allGranted, _, _ ->
            if (allGranted) success() else fail()
        }
    }

    /**
     * Same flow as the activity overload; requireContext throws if the fragment is not attached.
     */
    @JvmStatic
    fun getPermissions(fragment: Fragment, permissions: List<*>, fail: () -> Unit = {}, success: () -> Unit) {
        val names = permissions.map { it.toString() }
        if (checkPermissions(fragment.requireContext(), names)) {
            success()
            return
        }
        PermissionX.init(fragment).permissions(names).request { allGranted, _, _ ->
            if (allGranted) success() else fail()
        }
    }

    @JvmStatic
    fun checkPermissions(context: Context, permissions: List<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** 按申请顺序给出每个权限的授予结果 */
    @JvmStatic
    fun formatGranted(context: Context, permissions: List<String>, grantedList: List<String>): IntArray =
        permissions.map {
            // Example: permissions [A, B] with grantedList [B] gives [PERMISSION_DENIED,
            // PERMISSION_GRANTED]; context is never read.
            if (grantedList.contains(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()

    /** 读取相册所需的权限：Android 13 起为图片和视频，之前为外部存储 */
    @JvmStatic
    val picPermissions: List<String>
        get() = if (android.os.Build.VERSION.SDK_INT >= 33)
            /**
             * Both media permissions are requested together, so denying either one sends the call
             * to fail.
             */
            listOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        else listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)

    /** 申请相册权限：授予时调 [block]；被拒时调 [success]，由调用方以空结果结束这次选择 */
    @JvmStatic
    fun getPicPermissions(fragment: Fragment, success: () -> Unit, block: () -> Unit) =
        getPermissions(fragment, picPermissions, fail = success, success = block)

    @JvmStatic
    fun getPicPermissions(activity: FragmentActivity, success: () -> Unit, block: () -> Unit) =
        getPermissions(activity, picPermissions, fail = success, success = block)
}
