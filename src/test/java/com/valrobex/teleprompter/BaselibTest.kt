/*
 * Robolectric tests of the shared library pieces as this app uses them: response unwrapping and
 * sign-out, the multi-type list adapter and its clicks, the loading dialog, the terms dialog, and
 * FScrollView's drag handling. Each test runs on TestAct or a real screen opened through AppTest,
 * which clears preferences first. So a token seen here is only one the test stored itself.
 */
package com.valrobex.teleprompter

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.baselib.adapter.ItemOnclickListener
import com.valrobex.baselib.adapter.MultipleTypeSupport
import com.valrobex.baselib.adapter.RecyclerCommonAdapter
import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.widget.FScrollView
import com.valrobex.baselib.widget.UserTermsDialog
import com.valrobex.teleprompter.databinding.ProblemItemLayoutBinding
import com.valrobex.teleprompter.databinding.VipGrideItemBinding
import com.valrobex.teleprompter.ui.page.TestAct
import com.valrobex.teleprompter.ui.page.setting.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaselibTest : AppTest() {

    @Test
    fun responseGivesDataOnlyFor200AndSignsOutOn401() {
        // The token is stored first, so the test can tell which response codes clear it.
        SPUtils.getInstance().put("token", "t")
        assertEquals("d", BaseResponse(200, "d", "", false).resultData)
        // A 500 gives null data but leaves the token in place.
        assertNull(BaseResponse(500, "d", "", true).resultData)
        assertEquals("t", SPUtils.getInstance().getString("token"))
        assertNull(BaseResponse(401, "d", "", false).resultData)
        // Only the 401 cleared it; SPUtils returns an empty string for an absent key.
        assertEquals("", SPUtils.getInstance().getString("token"))
    }

    @Test
    fun commonAdapterInflatesEachItemsLayoutAndReportsClicks() {
        val act = launch(TestAct::class.java)
        val items = mutableListOf("问题", "图标")
        val adapter = object : RecyclerCommonAdapter<String>(act, items, object : MultipleTypeSupport<String> {
            // The layout is chosen per item, so the two rows end up with different binding
            // classes.
            override fun getLayoutId(data: String) = if (data == "问题") R.layout.problem_item_layout else R.layout.vip_gride_item
        }) {
            override fun covert(holder: BindingViewHolder, position: Int, data: String) {}
        }
        var clicked: Pair<Int, String>? = null
        adapter.setOnItemClickListener(object : ItemOnclickListener<String> {
            override fun onItemClick(position: Int, data: String) {
                clicked = position to data
            }
        })
        // With no item animator, the removal below completes without waiting for animation frames.
        val list = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act); itemAnimator = null; this.adapter = adapter }
        act.setContentView(list)
        // Rows exist only after layout passes on the main looper, hence the wait.
        waitUntil { list.childCount == 2 }
        assertTrue((list.getChildViewHolder(list.getChildAt(0)) as BindingViewHolder).binding is ProblemItemLayoutBinding)
        assertTrue((list.getChildViewHolder(list.getChildAt(1)) as BindingViewHolder).binding is VipGrideItemBinding)
        list.getChildAt(1).performClick()
        // The click reports both the row's position and its item.
        assertEquals(1 to "图标", clicked)
        // A removal moves the next row up without binding it again.
        items.removeAt(0)
        // notifyItemRemoved keeps the surviving row's holder. The click afterwards must report
        // position 0 rather than the 1 it was bound at, so the position is read when the click
        // happens.
        adapter.notifyItemRemoved(0)
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals(0 to "图标", clicked)
    }

    @Test
    fun loadingDialogShowsWhileTheViewModelLoads() {
        val page = launch(AboutUsActivity::class.java)
        page.getMViewModel().showLoading()
        // The dialog appears only after the main looper runs the showLoading request.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("正在加载", dialog.findViewById<TextView>(com.valrobex.baselib.R.id.tv_loading).text.toString())
        page.getMViewModel().dismissLoading()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun userTermsLinkThePolicyAndAgreement() {
        val dialog = UserTermsDialog(launch(TestAct::class.java), R.style.MyDialog)
        var answer = ""
        dialog.setDeleteOnclickListener { answer = "yes" }
        dialog.setCancelOnclickListener { answer = "no" }
        dialog.show()
        val text = dialog.findViewById<TextView>(com.valrobex.baselib.R.id.message).text as Spanned
        val links = text.getSpans(0, text.length, URLSpan::class.java)
        // Both link spans are checked by the text they cover, in the order they appear.
        assertEquals(listOf("《爱字幕提词器版隐私政策》", "《爱字幕提词器的用户协议》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Every foreground colour span in the message must be red, not just one.
        assertTrue(text.getSpans(0, text.length, ForegroundColorSpan::class.java).all { it.foregroundColor == Color.RED })
        // "no" is pressed before "yes", so each listener is seen to set its own answer.
        dialog.findViewById<View>(com.valrobex.baselib.R.id.no).performClick()
        assertEquals("no", answer)
        dialog.findViewById<View>(com.valrobex.baselib.R.id.yes).performClick()
        assertEquals("yes", answer)
    }

    @Test
    fun scrollViewTakesOnlyVerticalDrags() {
        val view = FScrollView(launch(TestAct::class.java), null)
        // All events share down and event time 0. Only the action and position differ.
        fun event(action: Int, x: Float, y: Float) = view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // A down is never intercepted; children still get the gesture's start.
        assertFalse(event(MotionEvent.ACTION_DOWN, 0f, 0f))
        // A move of 3 across and 8 up is vertical, so the view takes it. The next two moves, 13
        // across with 5 up and 18 across with none, are mostly horizontal and are left to
        // children.
        assertTrue(event(MotionEvent.ACTION_MOVE, 3f, -8f))
        assertFalse(event(MotionEvent.ACTION_MOVE, 13f, -5f))
        assertFalse(event(MotionEvent.ACTION_MOVE, 18f, 0f))
        var scrolled = 0
        view.setScrollViewListener { _, _, y, _, _ -> scrolled = y }
        // A 5000-high child in a 100-high view leaves room for the scroll to 40.
        view.addView(View(view.context).apply { minimumHeight = 5000 })
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // The scroll must reach the listener with its new y of 40.
        view.scrollTo(0, 40)
        assertEquals(40, scrolled)
    }
}
