/*
 * Static helpers for the installed version code, the screen width in pixels and dp-to-pixel
 * conversion.
 */
package com.valrobex.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tool {

    public static int getLocalVersionCode(Context context) {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getWinWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
