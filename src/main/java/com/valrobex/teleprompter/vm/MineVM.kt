/*
 * Runs two network requests for the current user: a WeChat sign-in and a profile fetch. Each shows
 * a loading state, calls the repository on the IO dispatcher, and always closes the loading state.
 * The result goes out through LiveDataBus, under "login" or "user", so screens observing those
 * keys receive it.
 */
package com.valrobex.teleprompter.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.baselib.utils.LiveDataBus
import com.valrobex.teleprompter.entity.LoginEntity
import com.valrobex.teleprompter.entity.UserInfoEntity
import com.valrobex.teleprompter.entity.WXBean
import com.valrobex.teleprompter.entity.WxLoginPar
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MineVM : BaseViewModel() {

    /**
     * Created on the first request and shared by both methods.
     */
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    fun login(it:WXBean){
        showLoading()
        viewModelScope.launch {
            flow {
                emit(mRepository.wechatLoginOpen(WxLoginPar(it.accessToken,it.openid,it.sex)))
            }.catch {
                it.printStackTrace()
                dismissLoading()
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    dismissLoading()
                    // A null resultData means the sign-in failed, so the server's msg is shown as
                    // a toast instead.
                    if (it.resultData!=null) {
                        LiveDataBus.getInstance().with("login",LoginEntity::class.java).postValue(it.resultData)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }
        }
    }

    fun getUserInfo() {
        showLoading()
        viewModelScope.launch {
            flow {
                emit(mRepository.userInfo())
            }.catch {
                it.printStackTrace()
                dismissLoading()
            }
                .flowOn(Dispatchers.IO)
                .collect {
                    dismissLoading()
                    // With null resultData, loading closes silently and nothing is posted.
                    if (it.resultData != null) {
                        LiveDataBus.getInstance().with("user", UserInfoEntity::class.java)
                            .postValue(it.resultData)
                    }
                }
        }
    }

}
