/*
 * Drives WeChat sign-in through LoginActivity and WXEntryActivity. A good answer stores a token
 * and a login record and closes the page. A code the backend refuses leaves the user signed out
 * and shows its message, and a cancelled or empty answer shows a toast and stores nothing.
 */
package com.valrobex.teleprompter

import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.entity.WXBean
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    @Test
    fun wechatAnswerSignsInAndCloses() {
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<android.view.View>(R.id.loginBtn).performClick()
        wechatAnswers("login-user")
        waitUntil { activity.isFinishing }
        assertTrue(SPUtils.getInstance().getString("token").isNotEmpty())
        assertTrue(SPUtils.getInstance().getString("login").contains("openid_login-user"))
    }

    @Test
    fun refusedLoginShowsServerMessage() {
        val activity = launch(LoginActivity::class.java)
        // Posting straight onto the "wx" bus lets LoginActivity handle this code as if WeChat had
        // sent it, and the backend refuses it.
        LiveDataBus.getInstance().with("wx", WXBean::class.java).postValue(WXBean("forged", "openid_x", 1))
        waitForToast("微信授权已失效，请重新登录")
        assertTrue(!activity.isFinishing)
        assertEquals("", SPUtils.getInstance().getString("token"))
    }

    @Test
    fun cancelledOrInvalidSignInPostsNothing() {
        val entry = launch(WXEntryActivity::class.java)
        entry.onResp(SendAuth.Resp().apply { errCode = -2 })
        assertEquals("微信登录已取消", lastToast())
        // An empty code gets the failure toast, not the cancellation one.
        wechatAnswers("")
        waitForToast("微信登录失败")
        assertEquals("", SPUtils.getInstance().getString("token"))
    }
}
