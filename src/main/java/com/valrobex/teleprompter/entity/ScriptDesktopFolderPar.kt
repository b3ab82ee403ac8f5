/*
 * Value-compared record of an Int folder plus String title and writing.
 */
package com.valrobex.teleprompter.entity

data class ScriptDesktopFolderPar(
    val folder: Int,
    val title: String,
    val writing: String
)
