package com.valrobex.teleprompter.entity

/**
 * Payload of myDeskList; the overrides only delegate to ArrayList.
 */
class DeskListEntity : ArrayList<DeskListEntityItem>() {
    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): DeskListEntityItem {
        return super.removeAt(index)
    }
}
