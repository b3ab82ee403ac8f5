/*
 * Runs the WeChat sign-in screen. initView registers the app with the WeChat SDK and wires the
 * login button to send an authorization request. initObserver listens on LiveDataBus for a WXBean
 * under "wx" and hands it to LoginVM.login. On a "login" event it stores the entity as JSON, plus
 * its token, in SPUtils and closes the screen.
 */
package com.valrobex.teleprompter.ui.page

import android.os.Bundle
import android.view.Choreographer

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.valrobex.baselib.mvvm.BaseMvvmActivity
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.R
import com.valrobex.teleprompter.databinding.ActivityLoginBinding
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.WXBean
import com.valrobex.teleprompter.vm.LoginVM
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LoginActivity : BaseMvvmActivity<LoginVM, ActivityLoginBinding>() {

    private var wxAPI : IWXAPI? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.getWXAPPID(),true)
        wxAPI?.registerApp(Constant.getWXAPPID())

        mDataBind.loginBtn.setOnClickListener { goWx() }
    }

    private fun goWx(){
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = System.currentTimeMillis().toString()
        // wxAPI is set in initView before the click listener is attached, so the non-null
        // assertion holds for clicks. The state is the current time in milliseconds as text.
        wxAPI!!.sendReq(req)
    }

    override fun initObserver() {
        Choreographer.getInstance().postFrameCallback {  }

        LiveDataBus.getInstance().with("wx", WXBean::class.java)
            .observe(this, Observer {
                mViewModel.login(it)
            })
        LiveDataBus.getInstance().with("login",LoginEntity::class.java)
            .observe(this){
                // MainActivity reads the "login" key to decide whether to open this screen, so
                // once it is written the sign-in screen is no longer started.
                SPUtils.getInstance().put("login",Gson().toJson(it))
                SPUtils.getInstance().put("token",it.token)
                finish()
            }
    }
}
