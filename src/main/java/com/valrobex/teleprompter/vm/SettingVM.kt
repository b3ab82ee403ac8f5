package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettingVM : BaseViewModel() {
    private val mRepository: DramaRepository by lazy {
        DramaRepository()
    }

    suspend fun cancelAccount(): Flow<BaseResponse<Boolean>> {
        // The repository call runs on collect, so its failure reaches the collector's catch.
        return  flow { emit(mRepository.cancelAccount()) }
    }
}
