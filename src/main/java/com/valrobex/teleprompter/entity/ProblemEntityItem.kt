/*
 * Value-compared record of two read-only String fields and three read-only Int fields.
 */
package com.valrobex.teleprompter.entity

data class ProblemEntityItem(
    val content: String,
    val problem: String,
    val problemId: Int,
    val show: Int,
    val sort: Int
)
