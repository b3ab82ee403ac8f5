package com.valrobex.teleprompter.entity

/**
 * What WeChat's sign-in hands the app: the access token, the user's openid and sex.
 */
data class WXBean(
    val accessToken: String,
    val openid: String,
    val sex: Int
)
