/*
 * A single static helper that sends the user to this app's store listing, or says by toast that no
 * app market is installed.
 */
package com.valrobex.baselib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

public class OpenAppMarketUtils {

    /**
     * Opens this app's page in whichever app market is installed.
     */
    public static void byIntentOpen(Activity activity) {
        // The listing id is the package name the activity runs under.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("您的手机没有安装应用市场");
        }
    }
}
