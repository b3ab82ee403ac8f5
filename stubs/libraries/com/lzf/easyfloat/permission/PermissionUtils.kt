// Stand-in for EasyFloat's PermissionUtils (see EasyFloat.kt).
package com.lzf.easyfloat.permission

import android.content.Context
import android.provider.Settings

object PermissionUtils {
    /**
     * Whether the app may draw over other apps.
     */
    @JvmStatic
    fun checkPermission(context: Context) = Settings.canDrawOverlays(context)
}
