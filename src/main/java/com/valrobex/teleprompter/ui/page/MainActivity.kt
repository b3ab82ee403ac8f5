/*
 * Hosts the four bottom tabs (drama, discover, tutorial and mine), each backed by one fragment in
 * the tab_content container. onCreate builds the tab entries from parallel arrays of titles and
 * icons, finds or creates the fragments, adds them and shows only drama. After that, setCurrentTab
 * switches visibility with hide and show and never replaces a fragment, so each one keeps its
 * views. mFragments and mCurrentTabIndex are shared by both methods and follow tab order. When no
 * "login" string has been saved, LoginActivity is started on top.
 */
package com.valrobex.teleprompter.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valrobex.baselib.mvvm.BaseActivity
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.entity.TabEntity
import com.valrobex.teleprompter.ui.page.discover.DiscoverFragment
import com.valrobex.teleprompter.ui.page.drama.DramaFragment
import com.valrobex.teleprompter.ui.page.mine.MineFragment
import com.valrobex.teleprompter.ui.page.tutorial.TutorialFragment

class MainActivity : BaseActivity() {
    private var mCurrentTabIndex = 0
    /**
     * Must not exceed the length of the three arrays built in onCreate, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private val TAB_CNTS = 4
    /**
     * Indexed by tab position, as filled in onCreate: 0 drama, 1 discover, 2 tutorial, 3 mine.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    var mTabEntities = ArrayList<CustomTabEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        var tabText = arrayOf(getString(R.string.tab_title_drama), getString(R.string.tab_title_discover), getString(R.string.tab_title_tutorial), getString(R.string.tab_title_mine))
        var titleSelect = intArrayOf(R.mipmap.home_select, R.mipmap.hot_select, R.mipmap.tutorial_select, R.mipmap.mine_select)
        var titleUnselect = intArrayOf(R.mipmap.home_uselect, R.mipmap.hot_uselect, R.mipmap.tutorial_uselect, R.mipmap.mine_uselect)
        for (i in 0 until TAB_CNTS) {
            mTabEntities.add(TabEntity(tabText[i], titleSelect[i], titleUnselect[i]))
        }

        // After a recreation the fragment manager has already restored the four fragments, so they
        // are found by tag and reused.
        var dramaFragment = supportFragmentManager.findFragmentByTag("drama") ?: DramaFragment()
        var discoverFragment = supportFragmentManager.findFragmentByTag("discover") ?: DiscoverFragment()
        var tutorialFragment = supportFragmentManager.findFragmentByTag("tutorial") ?: TutorialFragment()
        var mineFragment = supportFragmentManager.findFragmentByTag("mine") ?: MineFragment()

        mFragments.add(dramaFragment)
        mFragments.add(discoverFragment)
        mFragments.add(tutorialFragment)
        mFragments.add(mineFragment)

        // All four are added up front unless restored, hidden, and only drama (index 0) is shown,
        // matching mCurrentTabIndex = 0. The add order differs from tab order, but only hide/show
        // decides what is visible. The commit allows state loss, so it does not throw if state was
        // already saved.
        var transaction = supportFragmentManager.beginTransaction()
        if (!dramaFragment.isAdded) transaction.add(R.id.tab_content, discoverFragment, "discover")
                .add(R.id.tab_content, dramaFragment, "drama")
                .add(R.id.tab_content, tutorialFragment, "tutorial")
                .add(R.id.tab_content, mineFragment, "mine")
        transaction.hide(dramaFragment).hide(discoverFragment).hide(tutorialFragment)
                .hide(mineFragment).show(dramaFragment).commitAllowingStateLoss()

        var tabLayout = findViewById<CommonTabLayout>(R.id.tabs)
        tabLayout.setTabData(mTabEntities)
        // This only highlights the tab. The listener is attached afterwards and is not called
        // here, which is why the transaction above shows index 0 itself.
        tabLayout.currentTab = mCurrentTabIndex
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setCurrentTab(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        if (TextUtils.isEmpty(SPUtils.getInstance().getString("login"))){
            startActivity(Intent(this,LoginActivity::class.java))
        }

        lifecycleScope.launchWhenCreated {

        }
    }

    private fun setCurrentTab(clickPosition: Int) {
        // Reselecting the visible tab returns early, so the same fragment is never both hidden and
        // shown in one transaction.
        if (mCurrentTabIndex == clickPosition) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(mFragments[mCurrentTabIndex])
        // This covers a fragment that is not attached. Unlike onCreate, the add passes no tag, so
        // findFragmentByTag would not find that fragment after recreation.
        if (!mFragments[clickPosition].isAdded) {
            transaction.add(R.id.tab_content, mFragments[clickPosition])
        }
        // A plain commit throws if it runs after the state has been saved, unlike the
        // commitAllowingStateLoss used in onCreate.
        transaction.show(mFragments[clickPosition]).commit()
        mCurrentTabIndex = clickPosition
    }
}
