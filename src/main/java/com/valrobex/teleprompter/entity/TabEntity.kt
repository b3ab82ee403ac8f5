/*
 * Keeps a tab's title and its selected and unselected icon resource ids, returned unchanged to the
 * tab layout through CustomTabEntity.
 */
package com.valrobex.teleprompter.entity

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unSelectedIcon
}
