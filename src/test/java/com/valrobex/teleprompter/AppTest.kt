package com.valrobex.teleprompter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.flyco.tablayout.CommonTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valrobex.backend.BackendServer
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.ui.page.LoginActivity
import com.valrobex.teleprompter.ui.page.MainActivity
import com.valrobex.teleprompter.wxapi.WXEntryActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Runs the backend stand-in on the port that the app's base_url setting names; waits for its answers
 * while the main looper runs.
 */
abstract class AppTest {
    @Before
    fun startBackend() {
        val app = RuntimeEnvironment.getApplication()
        BackendServer.start(Uri.parse(app.getString(R.string.base_url)).port)
        BackendServer.setOffline(false)
        Utils.init(app)
        SPUtils.getInstance().clear()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Every screen a test opens is closed after it, so that none hears the next test's bus posts.
     */
    @After
    fun closeScreens() {
        com.lzf.easyfloat.EasyFloat.dismiss("javaClass")
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = start(type, intent).get()

    fun close(activity: Activity) = opened.first { it.get() === activity }.pause().stop().destroy()

    /**
     * Pulls [layout] to refresh, as the user does, and waits until the refresh has ended.
     */
    fun pullToRefresh(layout: SmartRefreshLayout) {
        waitUntil { layout.state == RefreshState.None }
        var ended = false
        layout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                ended = ended || newState == RefreshState.RefreshFinish
            }
        })
        assertTrue(layout.autoRefresh())
        waitUntil { ended }
    }

    /**
     * Opens the activity that [from] started last.
     */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent)
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(20)
        }
    }

    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The text of the latest toast, which utilcodex shows in a view of its own.
     */
    fun lastToast(): String? {
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: texts(toast.view!!).joinToString("")
    }

    fun waitForToast(text: String) = waitUntil { lastToast() == text }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Signs in as WeChat user [code] the way the app does: LoginActivity waits while WeChat answers
     * WXEntryActivity, which posts "wx".
     */
    fun signIn(code: String): LoginEntity {
        launch(LoginActivity::class.java)
        wechatAnswers(code)
        waitUntil { SPUtils.getInstance().getString("token").isNotEmpty() }
        return com.google.gson.Gson().fromJson(SPUtils.getInstance().getString("login"), LoginEntity::class.java)
    }

    fun wechatAnswers(code: String) {
        launch(WXEntryActivity::class.java).onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })
    }

    /**
     * Row [index] of the list [listId] on [root], once the list has laid it out.
     */
    fun row(root: View, listId: Int, index: Int): View {
        val list = root.findViewById<RecyclerView>(listId)
        waitUntil { list.childCount > index }
        return list.getChildAt(index)
    }

    /**
     * Clicks the main screen's tab [index], as the user does.
     */
    fun MainActivity.tab(index: Int) {
        (findViewById<CommonTabLayout>(R.id.tabs).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
    }

    inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()
}
