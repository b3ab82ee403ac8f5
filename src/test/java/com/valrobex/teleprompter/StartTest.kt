/*
 * Checks MainActivity's tab bar: its four titles, which tab page is visible, and the LoginActivity
 * opened for a signed-out user. It also checks that recreating the activity leaves one fragment
 * per tab and shows the first tab again.
 */
package com.valrobex.teleprompter

import com.flyco.tablayout.CommonTabLayout
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.ui.page.MainActivity
import com.valrobex.teleprompter.ui.page.discover.DiscoverFragment
import com.valrobex.teleprompter.ui.page.drama.DramaFragment
import com.valrobex.teleprompter.ui.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun startShowsFourTabsAndAsksForLogin() {
        val activity = launch(MainActivity::class.java)
        val tabs = activity.findViewById<CommonTabLayout>(R.id.tabs)
        assertEquals(listOf("台本", "发现", "教程", "我的"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        assertTrue(activity.page<DramaFragment>().isVisible)
        // A signed-out start also opens LoginActivity.
        next(activity, LoginActivity::class.java)

        activity.tab(3)
        waitUntil { activity.page<MineFragment>().isVisible }
        assertFalse(activity.page<DramaFragment>().isVisible)
    }

    @Test
    fun recreationKeepsOneSetOfTabs() {
        // start keeps a controller that can recreate the activity, and main.get() returns the
        // current instance after recreation.
        val main = start(MainActivity::class.java)
        main.get().tab(1)
        val discover = main.get().page<DiscoverFragment>()
        waitUntil { discover.childFragmentManager.fragments.size == 3 }
        main.recreate()
        waitUntil { main.get().page<DiscoverFragment>().childFragmentManager.fragments.size == 3 }
        // Exactly four fragments sit in the tab container after recreation, so restoring added no
        // second set. Only the first tab's page is visible, even though tab 1 was selected before.
        assertEquals(4, main.get().supportFragmentManager.fragments.count { it.id == R.id.tab_content })
        assertEquals(listOf(main.get().page<DramaFragment>()), main.get().supportFragmentManager.fragments.filter { it.isVisible })
    }
}
