/*
 * Walks the settings, feedback, FAQ and web pages under Robolectric. Each test launches a page,
 * clicks its views and checks the page it opens, the toast it shows or what ends up in SPUtils and
 * on the LiveDataBus. Sign-out and account cancellation are checked by the token or login record
 * being cleared. For cancellation, a fresh sign-in also returns a different bid.
 */
package com.valrobex.teleprompter

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.ui.page.WebViewActivity
import com.valrobex.teleprompter.ui.page.setting.AboutUsActivity
import com.valrobex.teleprompter.ui.page.setting.FeedbackActivity
import com.valrobex.teleprompter.ui.page.setting.ProblemActivity
import com.valrobex.teleprompter.ui.page.setting.SettingActivity
import com.valrobex.teleprompter.widget.Html5Webview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PagesTest : AppTest() {

    @Test
    fun settingsOpenPagesAndSignOut() {
        signIn("settings-user")
        val settings = launch(SettingActivity::class.java)
        settings.findViewById<View>(R.id.minSetPrivacyPolicy).performClick()
        val privacy = next(settings, WebViewActivity::class.java)
        assertEquals("隐私政策", privacy.findViewById<TextView>(R.id.titleName).text.toString())
        // The privacy entry opens WebViewActivity with both a title and a URL, and the shadow's
        // lastLoadedUrl shows what the Html5Webview actually loaded.
        assertEquals("https://teleprompter.example/tici-yinsi.html", shadowOf(privacy.findViewById<Html5Webview>(R.id.webview)).lastLoadedUrl)
        settings.findViewById<View>(R.id.minSetUserProtocol).performClick()
        // For the user-agreement entry only the name extra on the started intent is checked.
        assertEquals("用户协议", next(settings, WebViewActivity::class.java).intent.getStringExtra("name"))
        settings.findViewById<View>(R.id.minSetAbout).performClick()
        val about = next(settings, AboutUsActivity::class.java)
        assertEquals("关于我们", about.findViewById<TextView>(R.id.titleName).text.toString())

        var signedOut = false
        // The observer is tied to the settings page's lifecycle, and signedOut takes whatever
        // value sign-out posts on "loginout".
        LiveDataBus.getInstance().with("loginout", Boolean::class.java).observe(settings) { signedOut = it }
        settings.findViewById<View>(R.id.minSetLoginOut).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(settings.isFinishing)
        settings.findViewById<View>(R.id.minSetLoginOut).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the bus post and the page finishing, then checks that the stored token
        // was cleared.
        waitUntil { signedOut && settings.isFinishing }
        assertEquals("", SPUtils.getInstance().getString("token"))
    }

    @Test
    fun cancellingTheAccountSignsOut() {
        val first = signIn("leaving-user")
        val settings = launch(SettingActivity::class.java)
        // Cancelling the account needs no extra click: the page finishes after this one.
        settings.findViewById<View>(R.id.minSetLogout).performClick()
        waitUntil { settings.isFinishing }
        assertEquals("", SPUtils.getInstance().getString("login"))
        // Signing in again under the same name yields a different bid, so the backend account
        // itself was removed, not only the local record.
        assertTrue(signIn("leaving-user").smkUserVo.bid != first.smkUserVo.bid)
    }

    @Test
    fun feedbackNeedsAMessage() {
        val feedback = launch(FeedbackActivity::class.java)
        // A message of only spaces gets the same prompt as an empty one.
        feedback.findViewById<TextView>(R.id.feedbackMsgEdit).text = "   "
        feedback.findViewById<View>(R.id.minFeedbackSubmitLayout).performClick()
        assertEquals("请输入建议~", lastToast())
        feedback.findViewById<TextView>(R.id.feedbackMsgEdit).text = "希望增加镜像模式"
        feedback.findViewById<View>(R.id.minFeedbackSubmitLayout).performClick()
        waitForToast("反馈成功~")
        idle()
        // After the success toast and idle(), the most recent dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun faqListsQuestionsWithAnswers() {
        val faq = launch(ProblemActivity::class.java)
        // Row index 1 is the second question, and its title carries its running number in front.
        val row = row(faq.window.decorView, R.id.problemRv, 1)
        assertEquals("2、为什么悬浮窗打不开？", row.findViewById<TextView>(R.id.problemTitle).text.toString())
        assertEquals("需要在系统设置中允许本应用显示在其他应用上层。", row.findViewById<TextView>(R.id.problemContent).text.toString())
    }

    @Test
    fun webPageShowsItsTitleAndUrl() {
        // The name extra sets the title bar and the url extra is what the web view loads.
        val page = launch(WebViewActivity::class.java, Intent().putExtra("name", "帮助").putExtra("url", "https://teleprompter.example/help"))
        assertEquals("帮助", page.findViewById<TextView>(R.id.titleName).text.toString())
        assertEquals("https://teleprompter.example/help", shadowOf(page.findViewById<Html5Webview>(R.id.webview)).lastLoadedUrl)
        page.findViewById<View>(R.id.backView).performClick()
        assertTrue(page.isFinishing)
    }
}
