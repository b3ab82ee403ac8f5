/*
 * Wraps DramaRepository calls for the drama screens: load collects the paged stream cached in its
 * launch scope, paySwitch fetches a flag on the IO dispatcher and stores it under "shouldVip"
 * through SPUtils, and the other suspend functions each wrap one repository call in a cold flow
 * that runs only when collected.
 */
package com.valrobex.teleprompter.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.blankj.utilcode.util.SPUtils
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.baselib.utils.Constant
import com.valrobex.baselib.utils.Tool
import com.valrobex.teleprompter.entity.SwitchPar
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DramaVM : BaseViewModel() {

    val mRepository by lazy { DramaRepository() }

    fun load() {
        viewModelScope.launch {
            mRepository.loadDrama().cachedIn(this).collect { it }
        }
    }

    fun paySwitch(context: Context) {

        // Built before launching, from the installed version code and the channel constant.
        val switchPar = SwitchPar(Tool.getLocalVersionCode(context), Constant.getCHANNEL())

        viewModelScope.launch {
            flow { emit(mRepository.paySwitch(switchPar)) }
                .flowOn(Dispatchers.IO)
                .catch { e-> e.printStackTrace() }
                .collect {
                    // A null resultData leaves any previously stored "shouldVip" value unchanged.
                    it.resultData?.let { bool->
                        SPUtils.getInstance().put("shouldVip", bool)
                    }
                }
        }
    }

    /**
     * Each repository call runs on collect, so its failure reaches the collector's catch, and the
     * flow emits that single result.
     */
    suspend fun bannerImageAcquisition() = flow { emit(mRepository.bannerImageAcquisition()) }

    suspend fun myDeskList() = flow { emit(mRepository.myDeskList()) }

    suspend fun deleteById(id: Int) = flow { emit(mRepository.delete(id)) }

}
