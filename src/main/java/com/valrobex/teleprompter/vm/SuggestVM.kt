/*
 * Sends user feedback through the repository and shows the outcome in a toast, with a loading
 * indicator while the request runs. The request runs in a flow moved to the IO dispatcher, and the
 * collector reads the response's boolean result.
 */
package com.valrobex.teleprompter.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.FeedBackPar
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SuggestVM : BaseViewModel() {
    private val mRepository by lazy { DramaRepository() }
    fun userFeedback(par: FeedBackPar) {
        viewModelScope.launch {
            flow {
                showLoading()
                emit(mRepository.userFeedback(par))
            }.catch {
                it.printStackTrace()
                // A failed request only prints its trace and hides the loader, so no toast
                // appears.
                dismissLoading()
            }.flowOn(Dispatchers.IO).collect {
                dismissLoading()
                val data = it.resultData
                // Only a true result shows the fixed success text; null or false shows the
                // response's msg.
                if (null != data) {
                    if (data) ToastUtils.showShort("反馈成功~")
                    else ToastUtils.showShort(it.msg)
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
        }
    }
}
