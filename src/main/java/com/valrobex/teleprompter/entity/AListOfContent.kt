package com.valrobex.teleprompter.entity

/**
 * A JSON array of content items maps onto this list; the overrides only delegate.
 */
class AListOfContent : ArrayList<AListOfContentItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): AListOfContentItem {
        return super.removeAt(index)
    }
}
