package com.valrobex.teleprompter.entity

/**
 * Payload of bannerImageAcquisition.
 */
class BannerItemEntity : ArrayList<BannerItemEntityItem>()
