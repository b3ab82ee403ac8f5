/*
 * Pairs an integer code with a channel string as one immutable value.
 */
package com.valrobex.teleprompter.entity

data class SwitchPar(
    val code: Int,
    val channel: String
)
