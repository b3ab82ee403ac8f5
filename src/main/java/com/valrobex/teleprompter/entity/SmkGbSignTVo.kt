/*
 * Holds two integer counts and trainingTimes kept as a String; both user records nest one.
 */
package com.valrobex.teleprompter.entity

data class SmkGbSignTVo(
    val payCourseCount: Int,
    val trainingCount: Int,
    val trainingTimes: String
)
