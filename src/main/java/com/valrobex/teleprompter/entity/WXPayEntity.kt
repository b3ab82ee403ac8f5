/*
 * Pairs an order number with a PayData value in one immutable record.
 */
package com.valrobex.teleprompter.entity

data class WXPayEntity(
    val orderNumber: String,
    val payData: PayData

)
