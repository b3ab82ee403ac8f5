/*
 * Gives the app one object for its server calls. loadDrama wraps DramaSource in a Paging 3 Pager
 * and exposes the resulting flow. Each suspend method gets a TeleprompterApi service through
 * Retrofitclient.initApiService and forwards its argument to the API method of the same name. The
 * class keeps no state of its own, so the calls can be made in any order. Each call's result type
 * and errors come straight from the API method it forwards to.
 */
package com.valrobex.teleprompter.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.valrobex.baselib.utils.Retrofitclient
import com.valrobex.teleprompter.api.TeleprompterApi
import com.valrobex.teleprompter.entity.FeedBackPar
import com.valrobex.teleprompter.entity.PayPar
import com.valrobex.teleprompter.entity.ScriptDesktopFolderPar
import com.valrobex.teleprompter.entity.SwitchPar
import com.valrobex.teleprompter.entity.WxLoginPar
import com.valrobex.teleprompter.pagingsource.DramaSource

class DramaRepository {

    /**
     * pageSize = 8 sets how many items DramaSource is asked for per load. The lambda is the
     * Pager's source factory, so a new DramaSource is created whenever the pager needs a fresh
     * one, such as after invalidation.
     */
    fun loadDrama() = Pager(PagingConfig(pageSize = 8)) {
        DramaSource()
    }.flow

    suspend fun getCategory() = Retrofitclient.initApiService(TeleprompterApi::class.java).getCategory()

    suspend fun getAListOfContentByCategory(id:Int) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .getAListOfContentByCategory(id)

    suspend fun bannerImageAcquisition() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .bannerImageAcquisition()

    suspend fun myDeskList() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .myDeskList()

    suspend fun videoTutorial() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .videoTutorial()

    suspend fun createAScriptDesktopFolder(par: ScriptDesktopFolderPar) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .createAScriptDesktopFolder(par)

    suspend fun wechatLoginOpen(par: WxLoginPar) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .wechatLoginOpen(par)

    suspend fun userFeedback(par: FeedBackPar) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .userFeedback(par)

    suspend fun getMemberPriceList() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .getMemberPriceList()

    suspend fun weixinUnifiedOrderMer(par: PayPar) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .weixinUnifiedOrderMer(par)

    suspend fun getTheFAQColumn() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .getTheFAQColumn()

    suspend fun cancelAccount() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .cancelAccount()

    suspend fun userInfo() = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .userInfo()

    suspend fun delete(id: Int) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .delete(id)

    suspend fun paySwitch(switchPar: SwitchPar) = Retrofitclient.initApiService(TeleprompterApi::class.java)
        .paySwitch(switchPar)
}
