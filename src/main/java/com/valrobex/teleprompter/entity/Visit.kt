/*
 * Holds ten read-only values (ids, prices, month, stauts, title), with data-class equality, copy
 * and toString built from all of them.
 */
package com.valrobex.teleprompter.entity

data class Visit(
    val appleId:String,
    val creatTime:String,
    val effective: Double,
    val month:Double,
    val oldPrice:Double,
    val payPrice: Double,
    val productId:String,
    val stauts: Int,
    val title: String,
    val vipId:Int
)
