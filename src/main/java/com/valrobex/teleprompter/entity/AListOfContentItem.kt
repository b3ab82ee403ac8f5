/*
 * Immutable element of AListOfContent, the list returned by getAListOfContentByCategory.
 */
package com.valrobex.teleprompter.entity

data class AListOfContentItem(
    val classification: Int,
    val comment: Int,
    val icon: String,
    val id: Int,
    val like: Int,
    val share: Int,
    val sort: Int,
    val title: String,
    val videoHref: String,
    val writing: String
)
