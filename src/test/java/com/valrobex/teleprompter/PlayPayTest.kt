/*
 * Covers script creation in NewPlayActivity, the VIP gate in front of the teleprompter, and WeChat
 * payment in VipPayActivity. Tests move between signed-out and signed-in states with signIn and
 * read results from toasts, view colours and texts, the stored login record, and BackendServer's
 * order numbers. The payment test runs the full chain. The page loads prices, a click places an
 * order, and BackendServer marks it paid. A pay answer then updates the status, and the
 * teleprompter no longer sends the user to the pay page.
 */
package com.valrobex.teleprompter

import android.app.AlertDialog
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valrobex.backend.BackendServer
import com.valrobex.teleprompter.entity.AListOfContentItem
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.ui.page.MainActivity
import com.valrobex.teleprompter.ui.page.pay.VipPayActivity
import com.valrobex.teleprompter.ui.page.play.NewPlayActivity
import com.valrobex.teleprompter.widget.PriceTextLayout
import com.valrobex.teleprompter.wxapi.WXPayEntryActivity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PlayPayTest : AppTest() {

    /**
     * Sets the title and content together, so each case below writes the pair it tests.
     */
    private fun NewPlayActivity.fill(title: String, content: String) {
        findViewById<TextView>(R.id.playNameEt).text = title
        findViewById<TextView>(R.id.playEdit).text = content
    }

    @Test
    fun newScriptChecksFieldsAndSaves() {
        val play = launch(NewPlayActivity::class.java)
        play.fill("", "内容")
        play.findViewById<View>(R.id.saveBtn).performClick()
        assertEquals("请输入台本标题～", lastToast())
        play.fill("标题", "")
        play.findViewById<View>(R.id.saveBtn).performClick()
        assertEquals("请输入台本内容～", lastToast())
        play.fill("标题", "内容")
        play.findViewById<View>(R.id.saveBtn).performClick()
        // With both fields filled but nobody signed in, saving still fails, so creating a script
        // needs a signed-in user.
        waitForToast("创建失败")

        signIn("play-user")
        // The same page, left open, now succeeds, so the login state is read when the button is
        // clicked, not at launch.
        play.findViewById<View>(R.id.saveBtn).performClick()
        waitForToast("创建成功")
    }

    @Test
    fun passedItemPrefillsTheScript() {
        // Only the title and content arguments matter here. The item travels as JSON in the "data"
        // extra and prefills both fields.
        val item = AListOfContentItem(1, 0, "", 7, 0, 0, 1, "晚会开场白", "", "女士们，先生们")
        val play = launch(NewPlayActivity::class.java, Intent().putExtra("data", Gson().toJson(item)))
        assertEquals("晚会开场白", play.findViewById<TextView>(R.id.playNameEt).text.toString())
        assertEquals("女士们，先生们", play.findViewById<TextView>(R.id.playEdit).text.toString())
    }

    @Test
    fun vipGateSendsToLoginThenToPayment() {
        val play = launch(NewPlayActivity::class.java)
        // Content is checked before login: with empty fields the start button stops at the toast.
        play.findViewById<View>(R.id.beginTeleprompterBtn).performClick()
        assertEquals("请输入台本内容～", lastToast())
        play.fill("标题", "内容")
        play.findViewById<View>(R.id.beginTeleprompterBtn).performClick()
        // Filled but signed out, starting sends the user to LoginActivity. Signed in without VIP,
        // it sends them to VipPayActivity.
        next(play, LoginActivity::class.java)
        signIn("gate-user")
        play.findViewById<View>(R.id.beginTeleprompterBtn).performClick()
        next(play, VipPayActivity::class.java)
    }

    /**
     * True when the text is drawn with a strike-through.
     */
    private fun TextView.struck() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0

    @Test
    fun paymentMakesTheUserVip() {
        val pay = launch(VipPayActivity::class.java)
        val newPrice = pay.findViewById<TextView>(R.id.newPrice3)
        // Prices come in after launch, so the test waits for the third plan's price to show.
        waitUntil { newPrice.text.toString() == "￥128.0" }
        assertTrue(pay.findViewById<TextView>(R.id.oldPrice3).struck())
        // The monthly average is the price over twelve months: 128.0 / 12 = 10.666…, shown as
        // 10.67.
        assertEquals("10.67 /月", pay.findViewById<PriceTextLayout>(R.id.averageTv3).mRigthText!!.text.toString())
        pay.findViewById<View>(R.id.checkThreeView).performClick()
        // Selecting the third plan gives its price the select colour and leaves the first plan in
        // the plain colour.
        assertEquals(pay.getColor(R.color.text_select_color), newPrice.currentTextColor)
        assertEquals(pay.getColor(R.color.c_333), pay.findViewById<TextView>(R.id.newPrice1).currentTextColor)
        pay.findViewById<View>(R.id.payBtn).performClick()
        // Paying while signed out stops at a toast.
        assertEquals("请先登录~", lastToast())

        signIn("pay-user")
        launch(MainActivity::class.java)
        val member = launch(VipPayActivity::class.java)
        val status = member.findViewById<TextView>(R.id.vipStatusTv)
        assertEquals("未开通", status.text.toString())
        // Waits until vipPriceListEntity holds the loaded prices before clicking pay.
        waitUntil { member.vipPriceListEntity != null }
        val before = BackendServer.lastOrderNumber()
        member.findViewById<View>(R.id.payBtn).performClick()
        // A new order number on BackendServer shows the click placed an order.
        waitUntil { BackendServer.lastOrderNumber() != before }

        // A pay answer with errCode -1 must leave the status unchanged.
        launch(WXPayEntryActivity::class.java).onResp(PayResp().apply { errCode = -1 })
        idle()
        assertEquals("未开通", status.text.toString())
        // The order is marked paid first. The errCode 0 answer then changes the status, and the
        // stored login record gains bvip "1".
        assertTrue(BackendServer.markPaid(BackendServer.lastOrderNumber()))
        launch(WXPayEntryActivity::class.java).onResp(PayResp().apply { errCode = 0 })
        waitUntil { status.text.toString() == "已开通" }
        waitUntil { SPUtils.getInstance().getString("login").contains("\"bvip\":\"1\"") }

        val play = launch(NewPlayActivity::class.java)
        play.fill("标题", "内容")
        play.findViewById<View>(R.id.beginTeleprompterBtn).performClick()
        // As a VIP, starting the teleprompter shows a dialog instead of opening the pay page.
        assertTrue((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).isShowing)
    }

    @Test
    fun refusedOrderSignsOut() {
        signIn("cancelled-user")
        val pay = launch(VipPayActivity::class.java)
        waitUntil { pay.vipPriceListEntity != null }
        // With the token replaced, the order is refused and the app clears the login record.
        SPUtils.getInstance().put("token", "expired")
        val before = BackendServer.lastOrderNumber()
        pay.findViewById<View>(R.id.payBtn).performClick()
        waitUntil { SPUtils.getInstance().getString("login").isEmpty() }
        // No order number was issued and no page was started.
        assertEquals(before, BackendServer.lastOrderNumber())
        assertTrue(shadowOf(pay).nextStartedActivity == null)
    }
}
