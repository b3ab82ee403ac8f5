package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.AListOfContent
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendedVM : BaseViewModel() {
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    suspend fun  getAListOfContentByCategory(id:Int): Flow<BaseResponse<AListOfContent>> {
        // The request runs on collect, so its failure reaches the collector's catch; the flow only
        // emits that one finished response.
        return   flow { emit(mRepository.getAListOfContentByCategory(id)) }
    }
}
