/*
 * Exercises the discover, tutorial and mine tabs of MainActivity with data from BackendServer.
 * Discover builds one RecommendedFragment per category, and tapping a row opens a prefilled
 * NewPlayActivity. Tutorial rows swap play, pause and progress views. Mine shows the profile and
 * routes each row to its page, and it resets when "loginout" is posted. Offline refreshes and a
 * sign-in from the avatar are covered too.
 */
package com.valrobex.teleprompter

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.valrobex.backend.BackendServer
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.ui.page.MainActivity
import com.valrobex.teleprompter.ui.page.discover.DiscoverFragment
import com.valrobex.teleprompter.ui.page.discover.RecommendedFragment
import com.valrobex.teleprompter.ui.page.mine.MineFragment
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.ui.page.play.NewPlayActivity
import com.valrobex.teleprompter.ui.page.setting.FeedbackActivity
import com.valrobex.teleprompter.ui.page.setting.ProblemActivity
import com.valrobex.teleprompter.ui.page.setting.SettingActivity
import com.valrobex.teleprompter.ui.page.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TabsTest : AppTest() {

    @Test
    fun discoverShowsCategoriesAndTheirContents() {
        val main = launch(MainActivity::class.java)
        main.tab(1)
        val page = main.page<DiscoverFragment>()
        val tabs = page.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Categories load after the page opens, so the test waits for all three tabs.
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("演讲", "主持", "直播"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

        val speech = page.mFragment[0] as RecommendedFragment
        // mFragment holds one RecommendedFragment per category, in tab order, and the first one
        // has two items.
        waitUntil { speech.datas.size == 2 }
        val row = row(speech.requireView(), R.id.recommendedRv, 0)
        assertEquals("开学典礼发言", row.findViewById<TextView>(R.id.itemTitle).text.toString())
        row.performClick()
        // Tapping a row opens NewPlayActivity with that row's title filled in.
        assertEquals("开学典礼发言", next(main, NewPlayActivity::class.java).findViewById<TextView>(R.id.playNameEt).text.toString())

        tabs.getTabAt(2)!!.select()
        // Selecting a tab moves the ViewPager2 to the same index.
        assertEquals(2, page.requireView().findViewById<ViewPager2>(R.id.vp2).currentItem)
        val live = page.mFragment[2] as RecommendedFragment
        // The third category has no items, so its empty text shows and its refresh layout is
        // hidden.
        waitUntil { live.view?.findViewById<View>(R.id.emptyTv)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, live.requireView().findViewById<View>(R.id.smartRefresh).visibility)
    }

    @Test
    fun tutorialPlaysAndPausesVideos() {
        val main = launch(MainActivity::class.java)
        main.tab(2)
        val page = main.page<TutorialFragment>()
        val row = row(page.requireView(), R.id.videoRv, 0)
        assertEquals("新建台本", row.findViewById<TextView>(R.id.textview8).text.toString())
        // Playing shows the progress and hides the play icon, and pausing shows the play icon and
        // hides the pause icon.
        row.findViewById<View>(R.id.videoPlayIv).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.videoPlayIv).visibility)
        row.findViewById<View>(R.id.videoPauseIv).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.videoPlayIv).visibility)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.videoPauseIv).visibility)

        // A refresh binds the rows again, the playing one perhaps to another video; each starts stopped.
        row.findViewById<View>(R.id.videoPlayIv).performClick()
        pullToRefresh(page.requireView().findViewById(R.id.videoSrl))
        // Rows are looked up again after the refresh, and each must show the play icon with no
        // progress.
        for (index in 0..1) {
            val again = row(page.requireView(), R.id.videoRv, index)
            assertEquals(View.VISIBLE, again.findViewById<View>(R.id.videoPlayIv).visibility)
            assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.progress).visibility)
        }
    }

    @Test
    fun offlineRefreshesEnd() {
        val main = launch(MainActivity::class.java)
        main.tab(1)
        val discover = main.page<DiscoverFragment>()
        // Waits for the first category's two items, so the refresh below starts from loaded data.
        waitUntil { discover.mFragment.isNotEmpty() && (discover.mFragment[0] as RecommendedFragment).datas.size == 2 }
        BackendServer.setOffline(true)
        // No assertions follow: the test passes if both pull-to-refresh calls return while
        // BackendServer is offline.
        pullToRefresh(discover.mFragment[0].requireView().findViewById(R.id.smartRefresh))
        pullToRefresh(main.page<TutorialFragment>().requireView().findViewById(R.id.videoSrl))
    }

    @Test
    fun mineShowsTheUserAndItsRows() {
        signIn("mine-user")
        val main = launch(MainActivity::class.java)
        main.tab(3)
        val view = main.page<MineFragment>().requireView()
        val name = view.findViewById<TextView>(R.id.nikeNmaeTv)
        // Waits for the nickname, which appears only after the page loads the user.
        waitUntil { name.text.toString() == "微信用户user" }
        assertEquals("您还不是会员哦~", view.findViewById<TextView>(R.id.textview9).text.toString())
        // A non-VIP user gets the non-member text and no VIP badge.
        assertEquals(View.GONE, view.findViewById<View>(R.id.vipImageView).visibility)

        view.findViewById<View>(R.id.scoreView).performClick()
        assertEquals("market://details?id=com.valrobex.teleprompter", shadowOf(main).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.suggestView).performClick()
        next(main, FeedbackActivity::class.java)
        view.findViewById<View>(R.id.problemView).performClick()
        next(main, ProblemActivity::class.java)
        view.findViewById<View>(R.id.rigthIv).performClick()
        next(main, SettingActivity::class.java)
        view.findViewById<View>(R.id.openViewTv).performClick()
        next(main, VipPayActivity::class.java)

        view.findViewById<View>(R.id.serviceView).performClick()
        // Confirming the service dialog puts its text on the clipboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())

        SPUtils.getInstance().clear()
        // Clearing preferences and posting true on "loginout" signs the page out, and the name
        // falls back to its placeholder.
        LiveDataBus.getInstance().with("loginout", Boolean::class.java).postValue(true)
        waitUntil { name.text.toString() == "微信昵称" }
        // Signed out, the avatar sends WeChat a sign-in request again.
        val sent = ShadowLog.getLogs().count { it.msg.contains("sendReq") }
        view.findViewById<View>(R.id.imageIconIv).performClick()
        assertEquals(sent + 1, ShadowLog.getLogs().count { it.msg.contains("sendReq") })
    }

    @Test
    fun mineAvatarSignsInWhileLoggedOut() {
        val main = launch(MainActivity::class.java)
        main.tab(3)
        val view = main.page<MineFragment>().requireView()
        // Signed out from the start, the avatar starts a WeChat sign-in. The page shows the user
        // once the answer arrives and a token is stored.
        view.findViewById<View>(R.id.imageIconIv).performClick()
        wechatAnswers("avatar-user")
        waitUntil { view.findViewById<TextView>(R.id.nikeNmaeTv).text.toString() == "微信用户user" }
        assertEquals("您还不是会员哦~", view.findViewById<TextView>(R.id.textview9).text.toString())
        assertTrue(SPUtils.getInstance().getString("token").isNotEmpty())
    }
}
