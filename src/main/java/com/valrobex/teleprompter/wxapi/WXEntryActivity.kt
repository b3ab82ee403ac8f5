/*
 * The activity exists only to pass its intent to the WeChat SDK, which calls onResp with this
 * activity as handler; it then finishes without showing anything. On success two requests run in
 * order on a background thread, because the user-info request needs the token and openid from the
 * first answer. A result leaves only through the "wx" bus post; a failure leaves only as a toast.
 */
package com.valrobex.teleprompter.wxapi

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.entity.WXBean
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/**
 * WeChat answers a SendAuth.Req here. The code is turned into an access token and openid, and the
 * user's sex is read, through WeChat's sign-in web API (the wx_api_url setting); the result is
 * posted on "wx".
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, Constant.getWXAPPID(), true).handleIntent(intent, this)
        // Finishes at once; no layout is ever set.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Any other response type or any non-OK code, for example a denied or cancelled sign-in,
        // shows the cancel toast and sends no request.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShort("微信登录已取消")
            return
        }
        val api = getString(R.string.wx_api_url)
        // OkHttp's execute blocks, so both calls run off the main thread.
        thread {
            try {
                // The path is appended directly to the setting, so wx_api_url must end with a
                // slash.
                val token = get("${api}sns/oauth2/access_token?appid=${Constant.getWXAPPID()}&code=${resp.code}&grant_type=authorization_code")
                val accessToken = token["access_token"].asString
                val openid = token["openid"].asString
                val user = get("${api}sns/userinfo?access_token=$accessToken&openid=$openid")
                // Reached only when both requests succeed and every field is present.
                LiveDataBus.getInstance().with("wx", WXBean::class.java)
                    .postValue(WXBean(accessToken, openid, user["sex"].asInt))
            } catch (e: Exception) {
                // Network errors, a missing field and WeChat's errcode answers all end here, and
                // nothing is posted on "wx".
                e.printStackTrace()
                ToastUtils.showShort("微信登录失败")
            }
        }
    }

    /**
     * WeChat's API answers errors as {errcode, errmsg}; they fail here.
     */
    private fun get(url: String): JsonObject {
        // use closes the response even when parsing or the errcode check throws.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val json = JsonParser.parseString(response.body()!!.string()).asJsonObject
            // Throwing turns a WeChat error answer into the failure path of onResp.
            if (json.has("errcode")) throw IllegalStateException(json["errmsg"].asString)
            return json
        }
    }
}
