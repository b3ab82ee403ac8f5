/*
 * Tests the teleprompter pieces on TestAct: ScrollTextView scrolling, pausing, repeating and
 * stopping at the end of a long script; BottomSettingDialog sliders posting to LiveDataBus; and
 * DramaRepository paging. The scroll test switches between buttons and direct calls on the view.
 * The paging tests read pages from BackendServer and map an offline backend to an error result.
 */
package com.valrobex.teleprompter

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.Gson
import com.valrobex.baselib.adapter.BindingViewHolder
import com.valrobex.backend.BackendServer
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.adapter.BasePagingDataAdapter
import com.valrobex.teleprompter.dialog.BottomSettingDialog
import com.valrobex.teleprompter.entity.AListOfContentItem
import com.valrobex.teleprompter.pagingsource.DramaSource
import com.valrobex.teleprompter.repository.DramaRepository
import com.valrobex.teleprompter.ui.page.TestAct
import com.valrobex.teleprompter.widget.ScrollTextView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeleprompterTest : AppTest() {

    private fun testAct(): TestAct {
        // Sixty lines make the text taller than the view, so there is room to scroll.
        val lines = (1..60).joinToString("\n") { "第${it}行" }
        val item = AListOfContentItem(1, 0, "", 1, 0, 0, 1, "长稿", "", lines)
        return launch(TestAct::class.java, Intent().putExtra("data", Gson().toJson(item)))
    }

    /**
     * Returns the first view showing the given text, and throws if none does.
     */
    private fun TestAct.button(text: String): View {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }

    @Test
    fun testActScrollsRepeatsAndPauses() {
        val act = testAct()
        val text = act.findViewById<ScrollTextView>(R.id.scrollTextView)
        waitUntil { text.height > 0 }
        // end is the largest scrollY: the text layout's height minus the space inside the view's
        // padding, where the last line meets the bottom.
        val end = text.layout.height - text.height + text.totalPaddingTop + text.totalPaddingBottom
        assertTrue(end > 0)
        assertEquals(0, text.scrollY)
        act.button("开始").performClick()
        waitUntil { text.scrollY > 0 }
        act.button("暂停").performClick()
        // While paused, scrollY must not move through idle().
        val paused = text.scrollY
        idle()
        assertEquals(paused, text.scrollY)

        text.setSpeed(1000f)
        text.resume()
        // At speed 1000 in repeat mode the text passes half of end and then drops below it again,
        // so it wrapped back toward the top.
        waitUntil { text.scrollY > end / 2 }
        waitUntil { text.scrollY < end / 2 }
        text.setScrollRepeatable(false)
        // Without repeat it stops exactly at end and stays there.
        waitUntil { text.scrollY == end }
        idle()
        assertEquals(end, text.scrollY)
    }

    @Test
    fun bottomSettingSlidersPostTheirValues() {
        val act = launch(TestAct::class.java)
        val dialog = BottomSettingDialog.newInstance()
        dialog.show(act.supportFragmentManager, "settings")
        waitUntil { dialog.view != null }
        val posted = mutableMapOf<String, Int>()
        for (key in listOf("alpha", "speed", "text")) {
            // Each key keeps the last value its slider posted.
            LiveDataBus.getInstance().with(key, Int::class.java).observe(act) { posted[key] = it }
        }
        val view = dialog.requireView()
        view.findViewById<SeekBar>(R.id.alphaSb).progress = 7
        view.findViewById<SeekBar>(R.id.speedSb).progress = 37
        view.findViewById<SeekBar>(R.id.textSb).progress = 25
        // The bus carries raw progress, while the labels show derived values: 7 shows "7%", speed
        // 37 shows "8" and text size 25 shows "12".
        waitUntil { posted.size == 3 }
        assertEquals(mapOf("alpha" to 7, "speed" to 37, "text" to 25), posted)
        assertEquals("7%", view.findViewById<TextView>(R.id.alphaTv).text.toString())
        assertEquals("8", view.findViewById<TextView>(R.id.speedTv).text.toString())
        assertEquals("12", view.findViewById<TextView>(R.id.textTv).text.toString())
    }

    @Test
    fun pagedListReadsPagesOfTheRootUrl() {
        val act = launch(TestAct::class.java)
        // An adapter that binds nothing is enough to count and read the paged items.
        val adapter = object : BasePagingDataAdapter<String>(act, R.layout.problem_item_layout, object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }) {
            override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {}
            fun show(position: Int) = getItem(position)
        }
        act.lifecycleScope.launch { DramaRepository().loadDrama().collectLatest { adapter.submitData(it) } }
        // The first page holds 20 items. Reading item 19, the last loaded one, makes Paging fetch
        // the next page, which adds 5 for 25 in all.
        waitUntil { adapter.itemCount == 20 }
        adapter.show(19)
        waitUntil { adapter.itemCount == 25 }
        assertEquals("读书分享", adapter.snapshot().last())
    }

    @Test
    fun offlinePageIsAnError() = runBlocking {
        BackendServer.setOffline(true)
        // A refresh with no key and load size 20 asks for the first page, and offline the load
        // must return Error instead of throwing.
        assertTrue(DramaSource().load(PagingSource.LoadParams.Refresh(null, 20, false)) is PagingSource.LoadResult.Error)
    }
}
