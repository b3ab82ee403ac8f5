/*
 * One element of the list returned by bannerImageAcquisition.
 */
package com.valrobex.teleprompter.entity

data class BannerItemEntityItem(
    val bannerId: Int,
    val bpic: String,
    val link: String
)
