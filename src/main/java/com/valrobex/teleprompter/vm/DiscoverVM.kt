package com.valrobex.teleprompter.vm

import com.valrobex.baselib.mvvm.BaseViewModel
import com.valrobex.teleprompter.repository.DramaRepository
import kotlinx.coroutines.flow.flow

class DiscoverVM : BaseViewModel(){

    private val mRepository by lazy { DramaRepository() }


    /**
     * The repository call runs on collect, so its failure reaches the collector's catch.
     */
    suspend fun getCategory() = flow { emit(mRepository.getCategory()) }

}
