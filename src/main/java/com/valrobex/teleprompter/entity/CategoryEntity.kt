package com.valrobex.teleprompter.entity

/**
 * Payload of getCategory; the overrides only delegate to ArrayList.
 */
class CategoryEntity : ArrayList<CategoryEntityItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): CategoryEntityItem {
        return super.removeAt(index)
    }
}
