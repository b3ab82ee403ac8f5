/*
 * Immutable item pairing an integer res with a name.
 */
package com.valrobex.baselib.entity

data class VipGrideItem(
    val res: Int,
    val name: String)
