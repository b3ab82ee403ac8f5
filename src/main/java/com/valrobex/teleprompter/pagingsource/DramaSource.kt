package com.valrobex.teleprompter.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.valrobex.baselib.utils.Retrofitclient
import com.valrobex.teleprompter.api.TeleprompterApi
import com.valrobex.teleprompter.entity.DramaEntity

/**
 * Pages are keyed by Int and hold String items.
 */
class DramaSource : PagingSource<Int, String>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, String> {
        val page = params.key ?: 1
        try {
            val apiService = Retrofitclient.initApiService(TeleprompterApi::class.java)
            val response = apiService.getDramaList(page, 20)
            val prevKey = if (page == 1) null else page - 1 // 计算前一页的key
            val nextKey = if ((response.data as DramaEntity).pageSize == 20) page + 1 else null // 计算后一页的key
            val result = response.resultData
            return LoadResult.Page(result?.dataList!!, prevKey, nextKey)
        } catch (e: Exception) {
            // A failed request, or a null result or list, is returned as LoadResult.Error rather
            // than thrown.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, String>): Int? {
        // The page that holds the anchor position is the one to refresh.
        return state.anchorPosition?.let { state.closestPageToPosition(it) }?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }
}
