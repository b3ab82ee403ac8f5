/*
 * Builds the Discover screen from a category list: each category becomes one tab title in mTitle
 * and one RecommendedFragment page in mFragment, added in the same order so tab index equals page
 * index. Categories are collected once the fragment is created, then the tabs and the ViewPager2
 * are wired together. Swiping is turned off, so tab taps move the pager and page changes select
 * tabs. The selected tab gets a styled TextView as its custom view, which is removed again when
 * the tab is unselected.
 */
package com.valrobex.teleprompter.ui.page.discover

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.valrobex.baselib.mvvm.BaseMvvmFragment
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.adapter.ViewPagerAdapter
import com.valrobex.teleprompter.databinding.FragmentDiscoverBinding
import com.valrobex.teleprompter.vm.DiscoverVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

/**
 * 推荐内容
 *
 */
class DiscoverFragment : BaseMvvmFragment<DiscoverVM, FragmentDiscoverBinding>() {
    var mTitle = mutableListOf<String>()
    var mFragment = mutableListOf<Fragment>()

    private val mSelectedListener = object : TabLayout.OnTabSelectedListener {

        // Replaces the tab's view with a centred, single-line TextView that carries the tab's text
        // in the TabLayout_Selected style.
        fun buildText(tab: TabLayout.Tab) {
            tab.customView = null
            val mText = TextView(requireActivity())
            mText.gravity = Gravity.CENTER
            mText.isSingleLine = true
            mText.setTextAppearance(requireActivity(), R.style.TabLayout_Selected)
            mText.text = tab.text
            tab.customView = mText
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            buildText(tab)
            // With swiping disabled, this is how a tab tap changes the visible page.
            mDatabind.vp2.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Clearing the custom view returns the tab to TabLayout's default text rendering.
            tab.customView = null
        }

        // Left empty, so selecting a tab that is already selected, as the page callback may do,
        // triggers no further work.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun initView(rootView: View) {
        lifecycleScope.launchWhenCreated {
            // On error the stack trace is printed and the flow ends, so no tabs or pages are
            // built.
            mViewModel.getCategory().catch {
                it.printStackTrace()
            }.flowOn(Dispatchers.IO).collect {
                // A null resultData skips all the setup and leaves the tab strip and pager empty.
                it.resultData?.let { category ->
                    category.forEach { data ->
                        mTitle.add(data.ename)
                        mFragment.add(RecommendedFragment.newInstance(data))
                    }
                    mTitle.forEach { title ->
                        val tab = mDatabind.tabLayout.newTab()
                        tab.text = title
                        mDatabind.tabLayout.addTab(tab)
                    }
                    val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, mFragment)
                    mDatabind.apply {
                        // Index 0 puts statusBarView before every other child of the parent view.
                        discoverParentView.addView(statusBarView, 0)
                        vp2.adapter = adapter
                        vp2.isUserInputEnabled = false
                        // Keeps every page alive, e.g. 4 categories give a limit of 4; ViewPager2
                        // rejects 0, so no categories still give 1.
                        vp2.offscreenPageLimit = mFragment.size.coerceAtLeast(1)
                        // keep the tab strip in step with the pager
                        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                val tab = tabLayout.getTabAt(position)
                                tab?.apply { select() }
                            }
                        })
                        tabLayout.addOnTabSelectedListener(mSelectedListener)
                        // When there are no categories, getTabAt(0) returns null.
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    }
                }
            }
        }
    }

    override fun initObserver() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_discover
    }
}
