/*
 * Loads BJ search results page by page for the Paging library, using the search text and page size
 * held by SearchBJViewModel. Each load makes one API call on the IO dispatcher and reads the JSON
 * body twice: first as a generic response for error handling, then as the list response. Each
 * entry is wrapped in a LiveBJInfo that is marked against the blocked list. As a side effect, the
 * server's total is written to viewModel.pageNumber, or 0 when the first page fails.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.LiveBJInfo
import kr.co.dalnoria.player.http.model.LiveBJListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class SearchBJPagingSource(private val viewModel: SearchBJViewModel) : PagingSource<Int, LiveBJInfo>() {

    /**
     * Returning null makes every refresh start again from a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, LiveBJInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LiveBJInfo> {
        // A blank search returns an empty final page without calling the API, so paging stops at
        // once.
        if (viewModel.value.isBlank())
            return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)

        // Pages start at 1; with pageSize 20, page 3 requests offset 40 and limit 20.
        val pageN = params.key ?: 1

        try {
            // BJ 검색 요청
            val view = viewModel.service.api.getLiveBjList(
                tag = SearchBJViewModel::class.java.name,
                searchVal = viewModel.value,
                offset = (pageN - 1) * viewModel.pageSize,
                limit = viewModel.pageSize
            )
            // execute() blocks, so it runs on the IO dispatcher; the returns inside the inline let
            // and run blocks below exit load itself.
            withContext(Dispatchers.IO) { view.execute() }.apply {
                if (this.raw().isSuccessful) {
                    this.body()?.let { string ->

                        // 원본값
                        val result = viewModel.jsonMapper.readValue(string, BaseResponse::class.java).also {
                            if (it != null) {
                                // Every parsed body, whether it succeeded or not, goes to the
                                // service handler with its raw text before result is checked.
                                viewModel.service.handler(it, string)
                            }
                        }
                        // 실패처리
                        if (!result.result) {
                            // A blocked-word failure returns early and leaves pageNumber
                            // unchanged, unlike the other failure paths.
                            if (result.errorData?.code == "blockWord") {
                                // 블록워드 실패 처리
                                return LoadResult.Error(
                                    SearchBJViewModel.ApiException(
                                        error = result,
                                        errorMessage = result.message ?: "금칙어 입니다."
                                    )
                                )
                            }
                            // 총갯수 0개로 재설정
                            if (pageN == 1) {
                                viewModel.pageNumber = 0
                            }
                            return LoadResult.Error(
                                SearchBJViewModel.ApiException(
                                    error = result,
                                    errorMessage = result.message
                                        ?: "BJ 리스트를 가져오는데 실패했습니다."
                                )
                            )
                        }
                        // 데이터 파싱해서 로드
                        viewModel.jsonMapper.readValue(
                            string,
                            LiveBJListResponse::class.java
                        ).run {
                            val listInfo = this.list.map {

                                // isEnabled becomes true only when a blocked entry exists for this
                                // user and its bjIdx equals userIdx.
                                val blockEntity = viewModel.mainRetrofitVm.getBlockedBj(it.userIdx)
                                // 차단목록에 있는 유저인지 체크한다.
                                val enabled =
                                    (blockEntity != null) && (it.userIdx == blockEntity.bjIdx)

                                LiveBJInfo().apply {
                                    this.info = it
                                    this.isEnabled = enabled
                                    this.pending = this.bookmark ?: it.isBookmark
                                }
                            }
                            // Stores the server's total, not the page index, in pageNumber.
                            viewModel.pageNumber = this.page.total
                            // 다음 페이지가 있다면 추가로드
                            return LoadResult.Page(
                                data = listInfo,
                                prevKey = null,
                                nextKey = this.list.takeIf { it.size >= viewModel.pageSize }
                                    ?.let {
                                        // A full page means more may follow: with pageSize 20 and
                                        // 20 items on server page 2, the next key is 3. Fewer
                                        // items give null, which ends appending.
                                        this.page.page + 1
                                    }
                            )
                        }
                    }
                }
                // 총갯수 0개로 재설정
                if (pageN == 1) {
                    viewModel.pageNumber = 0
                }
                // Reached on a non-successful HTTP status or a null body.
                return LoadResult.Error(
                    Exception()
                )
            }
        } catch (e: Exception) {
            // 총갯수 0개로 재설정
            if (pageN == 1) {
                viewModel.pageNumber = 0
            }
            // Any exception thrown above, such as a network or JSON parsing failure, becomes an
            // error result here.
            return LoadResult.Error(e)
        }
    }

}
