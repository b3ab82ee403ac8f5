/*
 * Robolectric tests of the scripts tab on the main screen: loading scripts, opening and deleting
 * one, the banner's link to payment, the guard for non-members, the floating teleprompter with its
 * settings, and ending a refresh while offline. Floats are found among all window views by their
 * scrollTv, since they sit outside any activity's view tree. Screens opened here are closed after
 * each test by AppTest.
 */
package com.valrobex.teleprompter

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.valrobex.backend.BackendServer
import com.valrobex.baselib.widget.ScaleImage
import com.valrobex.teleprompter.entity.DeskListEntityItem
import com.valrobex.teleprompter.ui.page.MainActivity
import com.valrobex.teleprompter.ui.page.drama.DramaFragment
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.ui.page.play.NewPlayActivity
import com.valrobex.teleprompter.widget.ScrollTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DramaTest : AppTest() {

    /**
     * Opens the main screen and waits until its scripts page holds at least one script.
     */
    private fun scripts(): Pair<MainActivity, DramaFragment> {
        val activity = launch(MainActivity::class.java)
        val page = activity.page<DramaFragment>()
        // The page loads its scripts asynchronously, so it is empty right after launch.
        waitUntil { page.datas.isNotEmpty() }
        return activity to page
    }

    @Test
    fun scriptsTabLoadsOpensAndDeletes() {
        signIn("drama-user")
        val (activity, page) = scripts()
        assertEquals("如何使用爱字幕提词器", page.datas[0].title)
        // The list load also leaves shouldVip stored as true for this user.
        assertTrue(SPUtils.getInstance().getBoolean("shouldVip", false))

        // The add button opens the editor with no "data" extra, for a new script.
        page.requireView().findViewById<View>(R.id.fab).performClick()
        assertNull(next(activity, NewPlayActivity::class.java).intent.getStringExtra("data"))
        // A row click passes its script as JSON under "data"; the title is compared after parsing.
        row(page.requireView(), R.id.dramaRv, 0).performClick()
        val opened = next(activity, NewPlayActivity::class.java)
        assertEquals(page.datas[0].title, Gson().fromJson(opened.intent.getStringExtra("data"), DeskListEntityItem::class.java).title)

        val banner = page.requireView().findViewById<Banner<*, *>>(R.id.bannerView)
        // The banner gets its adapter only after loading, and it must hold two items.
        waitUntil { banner.adapter != null && banner.adapter.realCount == 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = banner.adapter as BannerAdapter<String, RecyclerView.ViewHolder>
        // A holder is created and bound to item 1 directly, so its click can be driven without
        // paging the banner.
        val holder = adapter.onCreateViewHolder(banner.viewPager2, 0)
        adapter.onBindViewHolder(holder, 1)
        (holder.itemView as View).performClick()
        // next asserts that the second banner item opened the payment screen.
        next(activity, VipPayActivity::class.java)

        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.dramaSmrl)
        // The list is touched only once its refresh has settled.
        waitUntil { refresh.state == RefreshState.None }
        row(page.requireView(), R.id.dramaRv, 0).findViewById<View>(R.id.optIv).performClick()
        // The option icon opens morePop. Its delete entry must empty the list, because the welcome
        // script was the only one.
        page.morePop!!.contentView.findViewById<View>(R.id.deleteTv).performClick()
        waitUntil { page.datas.isEmpty() }
    }

    @Test
    fun nonMemberIsToldToJoin() {
        // This user has no membership.
        signIn("drama-free")
        val play = launch(NewPlayActivity::class.java)
        play.findViewById<TextView>(R.id.playNameEt).text = "发言稿"
        play.findViewById<TextView>(R.id.playEdit).text = "大家好"
        play.findViewById<View>(R.id.saveBtn).performClick()
        // The script is saved through the editor and the test waits for the success toast before
        // going on.
        waitForToast("创建成功")
        val (_, page) = scripts()
        // The new script makes two rows, so row 1 is the one just saved.
        waitUntil { page.datas.size == 2 }
        row(page.requireView(), R.id.dramaRv, 1).findViewById<View>(R.id.beginTeleprompter).performClick()
        // Starting a script is refused with a toast instead of a float.
        assertEquals("请先开通会员~", lastToast())
    }

    /**
     * The floats are the window views that contain a scrollTv.
     */
    private fun floats() = WindowManagerGlobal.getInstance().windowViews.filter { it.findViewById<View>(R.id.scrollTv) != null }

    /**
     * Notes the windows already open, starts the first script and confirms, then waits for a
     * window that was not there before.
     */
    private fun begin(page: DramaFragment): View {
        val before = floats()
        row(page.requireView(), R.id.dramaRv, 0).findViewById<View>(R.id.beginTeleprompter).performClick()
        // A confirmation dialog comes before the float; its positive button opens the float.
        ShadowAlertDialog.getLatestAlertDialog().let { (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitUntil { floats().any { it !in before } }
        return floats().last()
    }

    /**
     * NATIVE graphics mode makes text measurement real, so the enlarged script is taller than the
     * float.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(fontScale = 2f) // so that the welcome script overflows the float and can scroll
    fun teleprompterFloatPlaysAndIsSet() {
        signIn("float-user")
        val (activity, page) = scripts()
        val float = begin(page)
        val text = float.findViewById<ScrollTextView>(R.id.scrollTv)
        assertEquals(page.datas[0].writing, text.text.toString())

        float.findViewById<View>(R.id.setSIv).performClick()
        val settings = ShadowDialog.getLatestDialog()
        // The three bars are set to 50, 100 and 50. They give alpha 0.5 shown as "50%", a text
        // size of 20 sp, and a speed shown as "10".
        settings.findViewById<SeekBar>(R.id.alphaSb).progress = 50
        settings.findViewById<SeekBar>(R.id.textSb).progress = 100
        settings.findViewById<SeekBar>(R.id.speedSb).progress = 50
        assertEquals(0.5f, float.findViewById<View>(R.id.rlContent).alpha)
        assertEquals("50%", settings.findViewById<TextView>(R.id.alphaTv).text.toString())
        // Compared in pixels after sp conversion, which with fontScale 2 doubles the 20.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, text.resources.displayMetrics), text.textSize)
        assertEquals("10", settings.findViewById<TextView>(R.id.speedTv).text.toString())
        settings.findViewById<View>(R.id.closeDialog).performClick()
        assertFalse(settings.isShowing)

        float.findViewById<View>(R.id.playIv).performClick()
        // The first play click starts scrolling; the wait ends once the text has moved.
        waitUntil { text.scrollY > 0 }
        float.findViewById<View>(R.id.inputTypeTv).performClick()
        // inputTypeTv hides the content and the logo shows it again.
        assertEquals(View.GONE, float.findViewById<View>(R.id.contentContainer).visibility)
        float.findViewById<View>(R.id.logoIv).performClick()
        assertEquals(View.VISIBLE, float.findViewById<View>(R.id.contentContainer).visibility)
        // The second play click pauses. Half a second of idle time must leave scrollY where it
        // stopped.
        float.findViewById<View>(R.id.playIv).performClick()
        val paused = text.scrollY
        idle()
        assertEquals(paused, text.scrollY)
        float.findViewById<View>(R.id.rotationIv).performClick()
        // Rotation turns the text a quarter turn to -90 degrees.
        assertEquals(-90f, text.rotation)

        val scale = float.findViewById<ScaleImage>(R.id.ivScale)
        // Dragging the scale handle from (500, 500) to (100, 1000) leaves the content 400 wide and
        // more than 300 tall.
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100f, 1000f, 0))
        val content = float.findViewById<View>(R.id.rlContent).layoutParams
        assertEquals(400, content.width)
        assertTrue(content.height > 300)

        // Beginning again replaces the open float; its settings still open once the page is gone.
        val again = begin(page)
        // Beginning again leaves only the new float open.
        waitUntil { floats() == listOf(again) }
        // With the main screen destroyed, the float's settings button must still open a new
        // dialog.
        close(activity)
        again.findViewById<View>(R.id.setSIv).performClick()
        assertTrue(ShadowDialog.getLatestDialog() !== settings && ShadowDialog.getLatestDialog().isShowing)
        again.findViewById<View>(R.id.ivClose).performClick()
        // The close button removes the float's window.
        waitUntil { WindowManagerGlobal.getInstance().windowViews.none { it === again } }
    }

    @Test
    fun offlineRefreshEnds() {
        // The backend is offline. The refresh must still reach RefreshFinish, or pullToRefresh
        // fails after ten seconds.
        BackendServer.setOffline(true)
        val page = launch(MainActivity::class.java).page<DramaFragment>()
        pullToRefresh(page.requireView().findViewById(R.id.dramaSmrl))
    }
}
