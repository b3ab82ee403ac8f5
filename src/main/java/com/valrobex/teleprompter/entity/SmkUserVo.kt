/*
 * Holds one user record in which only bpic, bvip and nickName can be reassigned after
 * construction.
 */
package com.valrobex.teleprompter.entity

data class SmkUserVo(
    val baccount: String,
    val beffect: String,
    val bid: Int,
    var bpic: String,
    var bvip: String,
    var nickName: String,
    val sex: Int,
    val smkGbSignTVo: SmkGbSignTVo,
    val vipTime: String
)
