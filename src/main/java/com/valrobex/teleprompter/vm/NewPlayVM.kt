/*
 * Creates a script desktop folder through the repository and reports the result with a short
 * toast, showing a loading state while the request runs on the IO dispatcher. The coroutine lives
 * in viewModelScope, so clearing the view model cancels it.
 */
package com.valrobex.teleprompter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.ScriptDesktopFolderPar
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NewPlayVM : BaseViewModel() {
    val createFlag = MutableLiveData<Boolean>(true)
    val mRepository : DramaRepository by lazy {
        DramaRepository()
    }

    fun createAScriptDesktopFolder(par: ScriptDesktopFolderPar){
        viewModelScope.launch {
            showLoading()
            flow {
                emit(mRepository.createAScriptDesktopFolder(par))
            }.catch {
                    it.printStackTrace()
                    dismissLoading()
                }.flowOn(Dispatchers.IO).collect {
                    // A null resultData counts as a failure, the same as false, so both show the
                    // failure toast.
                    if(it.resultData != null){
                        if(it.resultData!!){
                            //创建成功
                           ToastUtils.showShort("创建成功")
                        }else{
                            ToastUtils.showShort("创建失败")
                        }
                    }else{
                        ToastUtils.showShort("创建失败")
                    }
                // This runs only after a response is emitted; when the request throws, the catch
                // block dismisses loading instead.
                dismissLoading()
            }
        }
    }
}
