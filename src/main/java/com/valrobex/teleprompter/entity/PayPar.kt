/*
 * Wraps a single read-only String vipId in a value-compared data class.
 */
package com.valrobex.teleprompter.entity

data class PayPar(
    val vipId: String
)
