/*
 * Trades a WeChat authorization result for an app login and publishes the returned login data on
 * an app-wide event bus under the "login" key. The request runs on Dispatchers.IO inside
 * viewModelScope, and the loading indicator is hidden on both failure and a response.
 */
package com.valrobex.teleprompter.vm

import com.blankj.utilcode.util.ToastUtils
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.WXBean
import com.valrobex.teleprompter.entity.WxLoginPar
import com.valrobex.teleprompter.repository.DramaRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LoginVM : BaseViewModel() {

    /**
     * Created on first use and reused for the life of this view model.
     */
    private val mRepository by lazy {
        DramaRepository()
    }
    fun login(it: WXBean) {
    showLoading()
        viewModelScope.launch {
            flow {
                emit(
                    mRepository.wechatLoginOpen(
                        WxLoginPar(
                            it.accessToken,
                            it.openid,
                            it.sex
                        )
                    )
                )
            }.catch {
                // A failed request is only logged, so neither a toast nor a "login" event follows.
                it.printStackTrace()
                dismissLoading()
            }.flowOn(Dispatchers.IO)
                .collect {
                    dismissLoading()
                    // With no resultData, "login" subscribers get nothing and only the server
                    // message is shown.
                    if (it.resultData != null) {
                        it.resultData?.let { loginEntity ->
                            LiveDataBus.getInstance()
                                .with("login", LoginEntity::class.java)
                                .postValue(loginEntity)
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
        }
    }
}
