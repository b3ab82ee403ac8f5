package com.valrobex.teleprompter.entity

/**
 * Payload of bannerImageAcquisition; the overrides only delegate to ArrayList.
 */
class BannerItemEntity : ArrayList<BannerItemEntityItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): BannerItemEntityItem {
        return super.removeAt(index)
    }
}
