package com.valrobex.teleprompter.vm

import com.valrobex.baselib.entity.BaseResponse
import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.entity.VideoEntity
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TutorialVM : BaseViewModel() {
    private val mRepository by lazy { DramaRepository() }

    suspend fun videoTutorial(): Flow<BaseResponse<VideoEntity>> {
        // The request runs when this is called, not on collect; the flow emits that one response.
        return flowOf(mRepository.videoTutorial())
    }
}
