/*
 * Feeds a ViewPager2 from a fixed fragment list: the page count is the list size and each position
 * returns the fragment at that index.
 */
package com.valrobex.teleprompter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.Lifecycle

class ViewPagerAdapter(
   fragmentManager: FragmentManager,
   lifecycle: Lifecycle,
   private val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

   override fun getItemCount() = fragments.size

   override fun createFragment(position: Int) = fragments[position]
}
