/*
 * Seven read-only String fields; package needs backquotes because it is a Kotlin keyword.
 */
package com.valrobex.teleprompter.entity

data class PayData(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
