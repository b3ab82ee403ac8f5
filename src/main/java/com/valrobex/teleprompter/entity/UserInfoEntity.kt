/*
 * Has the same fields as SmkUserVo, but all are val, so none can be reassigned.
 */
package com.valrobex.teleprompter.entity

data class UserInfoEntity(
    val baccount: String,
    val beffect: String,
    val bid: Int,
    val bpic: String,
    val bvip: String,
    val nickName: String,
    val sex: Int,
    val smkGbSignTVo: SmkGbSignTVo,
    val vipTime: String
)
