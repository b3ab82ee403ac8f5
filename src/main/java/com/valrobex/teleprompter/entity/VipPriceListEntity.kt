/*
 * Groups a list of rightsAndInterests strings with a list of Visit values.
 */
package com.valrobex.teleprompter.entity

data class VipPriceListEntity(
    val rightsAndInterests: List<String>,
    val visit: List<Visit>
)
