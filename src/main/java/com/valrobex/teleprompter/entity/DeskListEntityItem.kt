/*
 * Value-compared record of four read-only Int fields and three read-only String fields.
 */
package com.valrobex.teleprompter.entity

data class DeskListEntityItem(
    val createTime: String,
    val folder: Int,
    val id: Int,
    val pid: Int,
    val title: String,
    val uid: Int,
    val writing: String
)
