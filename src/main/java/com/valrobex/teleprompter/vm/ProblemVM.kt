package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.ProblemEntity
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProblemVM  : BaseViewModel(){
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    suspend fun getTheFAQColumn() : Flow<BaseResponse<ProblemEntity>> {
        // The repository call runs on collect, so its errors go into the flow and reach the
        // collector's catch.
        return   flow { emit(mRepository.getTheFAQColumn()) }
    }

}
