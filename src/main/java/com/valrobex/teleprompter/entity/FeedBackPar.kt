/*
 * Value-compared pair of read-only String fields, content and provide.
 */
package com.valrobex.teleprompter.entity

data class FeedBackPar(
    val content: String,
    val provide: String
)
