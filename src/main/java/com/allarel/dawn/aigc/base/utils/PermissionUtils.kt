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
        val names = permissions.map { it.toString() }
        if (checkPermissions(activity, names)) {
            success()
            return
        }
        PermissionX.init(activity).permissions(names).request { allGranted, _, _ ->
            if (allGranted) success() else fail()
        }
    }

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
            if (grantedList.contains(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toIntArray()
}
