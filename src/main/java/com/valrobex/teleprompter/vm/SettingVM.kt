package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SettingVM : BaseViewModel() {
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    suspend fun cancelAccount(): Flow<BaseResponse<Boolean>> {
        // The repository call runs when this is invoked, even if the flow is never collected.
        return  flowOf(mRepository.cancelAccount())
    }
}
