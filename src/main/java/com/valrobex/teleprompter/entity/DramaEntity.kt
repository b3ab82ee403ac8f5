/*
 * Paged list record whose pageSize defaults to 20 when the caller omits it.
 */
package com.valrobex.teleprompter.entity

data class DramaEntity(
    val pageNum: Int,
    val pageSize: Int = 20,
    val dataList: List<String>
)
