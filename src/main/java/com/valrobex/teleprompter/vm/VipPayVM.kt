package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.PayPar
import com.valrobex.teleprompter.entity.VipPriceListEntity
import com.valrobex.teleprompter.entity.WXPayEntity
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VipPayVM : BaseViewModel() {
    private val mRepository by lazy { DramaRepository() }
    /**
     * Both requests run on collect, so failures reach the collector's catch; each flow emits just
     * the finished response.
     */
    suspend fun getMemberPriceList(): Flow<BaseResponse<VipPriceListEntity>> = flow { emit(mRepository.getMemberPriceList()) }
    suspend fun weixinUnifiedOrderMer(par: PayPar): Flow<BaseResponse<WXPayEntity>> = flow { emit(mRepository.weixinUnifiedOrderMer(par)) }
}
