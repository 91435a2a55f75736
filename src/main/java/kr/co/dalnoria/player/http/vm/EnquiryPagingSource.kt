/*
 * Serves enquiry list pages to Paging. Each load turns a 1-based key into an offset and runs
 * getQnaList on the IO dispatcher. The body is parsed first as BaseResponse for service.handler,
 * and only when result is true is it parsed again as BoardQNAListResponse. The category data from
 * that second parse is saved to prefs before the page is returned.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.STATICTYPE
import kotlin.math.floor

class EnquiryPagingSource(private val viewModel: EnquiryViewModel) : PagingSource<Int, EnquiryInfo>() {
    /**
     * Returning null makes each refresh start with a null key, which load reads as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EnquiryInfo>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EnquiryInfo> {
        try {
            val position = params.key ?: 1
            // Keys are 1-based pages, so with pageSize 20, key 3 asks for offset 40.
            val offset = (position - 1) * viewModel.pageSize

            val call = viewModel.service.apiService.getQnaList(
                EnquiryViewModel::class.java.name,
                offset, viewModel.pageSize
            )
            val response = withContext(Dispatchers.IO) { call.execute() }
            if (!response.isSuccessful)
                return LoadResult.Error(Exception())

            val responseBody = response.body() ?: return LoadResult.Error(Exception())

            val prefs = viewModel.prefs
            val pageSize = viewModel.pageSize

            // error 알기위해
            val res = viewModel.jsonMapper.readValue(responseBody, BaseResponse::class.java)
            // Any non-null parse reaches service.handler whatever its result flag, so failed
            // responses are seen there too.
            if (res != null) {
                viewModel.service.handler(res, responseBody)
            }
            if (res?.result == true) {
                val boardQnaListResponse = viewModel.jsonMapper.readValue(responseBody, BoardQNAListResponse::class.java)
                val category = boardQnaListResponse.category
                // Storage is only rewritten when the category changes; the setter writes
                // synchronously.
                if (prefs.boardQnaCategory != category) {
                    prefs.boardQnaCategory = category
                }
                prefs.boardQnaCategoryContents = boardQnaListResponse.categoryContents

                return LoadResult.Page(
                    data = boardQnaListResponse.list.map { EnquiryInfo(it) },
                    prevKey = null,
                    nextKey =if((floor(boardQnaListResponse.page.total / pageSize.toDouble()).toInt() + 1 < boardQnaListResponse.page.page) || boardQnaListResponse.list.size < pageSize) {
                        null
                    } else {
                        boardQnaListResponse.page.page + 1
                    }
                )
            } else {
                // If parsing gave null, res!! throws here and the catch below returns that
                // exception as the error.
                return LoadResult.Error(EnquiryViewModel.ResponseException(res!!, res.message ?: "1:1문의 리스트를 가져오는데 실패했습니다."))
            }
        } catch (e: Exception) {
            // Exceptions from the call or from either parse become LoadResult.Error instead of
            // escaping to Paging.
            return LoadResult.Error(e)
        }
    }
}
