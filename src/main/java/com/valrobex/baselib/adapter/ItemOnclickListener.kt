/*
 * Receives the adapter position and item of a clicked row.
 */
package com.valrobex.baselib.adapter

interface ItemOnclickListener<DATA> {
    fun onItemClick(position: Int, data: DATA)
}
