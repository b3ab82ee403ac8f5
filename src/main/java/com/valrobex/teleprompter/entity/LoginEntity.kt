/*
 * Record holding account and token strings, an Int timeOut and a SmkUserVo.
 */
package com.valrobex.teleprompter.entity

data class LoginEntity(
    val account: String,
    val smkUserVo: SmkUserVo,
    val timeOut: Int,
    val token: String
)
