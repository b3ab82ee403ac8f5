package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.VideoEntity
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TutorialVM : BaseViewModel() {
    private val mRepository by lazy { DramaRepository() }

    suspend fun videoTutorial(): Flow<BaseResponse<VideoEntity>> {
        // The request runs on collect, so its failure reaches the collector's catch; the flow
        // emits that one response.
        return flow { emit(mRepository.videoTutorial()) }
    }
}
