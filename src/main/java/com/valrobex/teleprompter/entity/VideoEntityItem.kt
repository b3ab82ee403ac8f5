/*
 * One immutable video entry: string fields plus an integer tutorialsId.
 */
package com.valrobex.teleprompter.entity

data class VideoEntityItem(
    val classId: String,
    val description: String,
    val icon: String,
    val title: String,
    val tutorialsId: Int,
    val video: String
)
