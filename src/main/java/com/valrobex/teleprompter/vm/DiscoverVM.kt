package com.valrobex.teleprompter.vm

import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.flowOf

class DiscoverVM : BaseViewModel(){

    private val mRepository by lazy { DramaRepository() }


    /**
     * The repository call runs when this is invoked; flowOf only replays that one result.
     */
    suspend fun getCategory() = flowOf(mRepository.getCategory())

}
