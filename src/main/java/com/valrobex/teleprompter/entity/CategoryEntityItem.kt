/*
 * One element of the list returned by getCategory, including its parentId.
 */
package com.valrobex.teleprompter.entity

data class CategoryEntityItem(
    val ename: String,
    val id: Int,
    val parentId: Int,
    val row: Int,
    val sort: Int
)
