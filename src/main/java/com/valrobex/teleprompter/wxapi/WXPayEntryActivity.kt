/*
 * Passes its intent to the WeChat SDK with this activity as handler, then finishes without a
 * layout. onResp turns a payment answer into a Boolean on the "pay" bus; answers of other types
 * post nothing.
 */
package com.valrobex.teleprompter.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.LiveDataBus

/**
 * WeChat answers a PayReq here; "pay" gets true only for a successful payment.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, Constant.getWXAPPID(), true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp is PayResp) {
            // Any non-OK code, such as cancel or error, posts false, so listeners hear of a failed
            // payment as well as a successful one.
            LiveDataBus.getInstance().with("pay", Boolean::class.java)
                .postValue(resp.errCode == BaseResp.ErrCode.ERR_OK)
        }
    }
}
