/*
 * Immutable row data holding a string res, title and content.
 */
package com.valrobex.baselib.entity

data class PopularItem(
    val res: String,
    val title: String,
    val content: String)
