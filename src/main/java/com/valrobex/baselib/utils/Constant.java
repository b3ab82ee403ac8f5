/*
 * Fixed CHANNEL and WX_APP_ID strings, read only through static getters.
 */
package com.valrobex.baselib.utils;

public class Constant {
    private static final String CHANNEL = "official";
    private static final String WX_APP_ID = "wx5a8c0f1e7b2d4c96";

    public static String getCHANNEL() {
        return CHANNEL;
    }

    public static String getWXAPPID() {
        return WX_APP_ID;
    }
}
