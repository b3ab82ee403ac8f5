package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.ProblemEntity
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ProblemVM  : BaseViewModel(){
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    suspend fun getTheFAQColumn() : Flow<BaseResponse<ProblemEntity>> {
        // The repository call runs when this is called, not on collect, so its errors throw here
        // rather than into the flow.
        return   flowOf(mRepository.getTheFAQColumn())
    }

}
