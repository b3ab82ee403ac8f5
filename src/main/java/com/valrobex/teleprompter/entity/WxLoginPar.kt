/*
 * Bundles an access token, an openId and an integer sex code as immutable values.
 */
package com.valrobex.teleprompter.entity

data class WxLoginPar(
    val accessToken: String,
    val openId: String,
    val sex: Int
)
