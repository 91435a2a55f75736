/*
 * Supplies live-stream search results to the Paging library, using the search text, page size,
 * adult filter and image settings in SearchLiveViewModel. Each load makes one getLiveIndex call on
 * the IO dispatcher and checks the body as a generic response. It then maps each list entry to a
 * MediaInfo whose selected flag marks a blocked user. The server total is written to
 * viewModel.pageNumber, which is reset to 0 when page 1 fails.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.LiveListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN

class SearchLivePagingSource(private val viewModel: SearchLiveViewModel) :
    PagingSource<Int, MediaInfo>() {

    /**
     * With no refresh key, every refresh reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaInfo> {
        // An empty or whitespace-only search yields an empty page with no keys, so no request is
        // made.
        if (viewModel.value.isBlank())
            return LoadResult.Page(data = emptyList(), prevKey = null, nextKey = null)

        // A null key means page 1; offset is (pageN - 1) * pageSize, so page 2 with pageSize 30
        // starts at 30.
        val pageN = params.key ?: 1

        try {
            // 영상 리스트 만들어주기
            val view = viewModel.service.api.getLiveIndex(
                tag = SearchLiveViewModel::class.java.name,
                imageResize = viewModel.imageResize,
                width = viewModel.imageWidth,
                height = viewModel.imageHeight,
                offset = (pageN - 1) * viewModel.pageSize,
                limit = viewModel.pageSize,
                orderBy = "startDateTime",
                searchVal = viewModel.value,
                liveType = ENUMYN.Y,
                adultShowYN = viewModel.adultShowYN,
                onlyNewBj = ENUMYN.N
            )
            // The blocking execute() is moved to the IO dispatcher; returns inside the inline let
            // and run lambdas below leave load directly.
            withContext(Dispatchers.IO) { view.execute() }.apply {
                if (this.raw().isSuccessful) {
                    this.body()?.let { string ->

                        // 원본값
                        val result = viewModel.jsonMapper.readValue(string, BaseResponse::class.java).also {
                            if (it != null) {
                                // The handler sees every parsed body and its raw text, including
                                // failed results.
                                viewModel.service.handler(it, string)
                            }
                        }
                        // 실패처리
                        if (!result.result) {
                            // A blocked-word error is reported with its own message and does not
                            // reset pageNumber.
                            if (result.errorData?.code == "blockWord") {
                                // 블록워드 실패 처리
                                return LoadResult.Error(
                                    SearchLiveViewModel.ApiException(
                                        error = result,
                                        errorMessage = result.message ?: "금칙어 입니다."
                                    )
                                )
                            }
                            // 총갯수 0개로 재설정
                            if (pageN == 1) {
                                // Only a failed first page clears the total, so a later page
                                // failing keeps the count already shown.
                                viewModel.pageNumber = 0
                            }
                            return LoadResult.Error(
                                SearchLiveViewModel.ApiException(
                                    error = result,
                                    errorMessage = result.message
                                        ?: "라이브 리스트를 가져오는데 실패했습니다."
                                )
                            )
                        }
                        // 데이터 파싱해서 로드
                        viewModel.jsonMapper.readValue(
                            string,
                            LiveListResponse::class.java
                        ).run {
                            val listMedia = this.list.map {
                                // selected is true only when getBlockedBj returns an entry whose
                                // bjIdx equals this userIdx.
                                val blockEntity = viewModel.mainRetrofitVm.getBlockedBj(it.userIdx)
                                // 차단목록에 있는 유저인지 체크한다.
                                val enabled =
                                    (blockEntity != null) && (it.userIdx == blockEntity.bjIdx)

                                MediaInfo(info = it, selected = enabled)
                            }
                            // pageNumber receives the server's total count, not a page index.
                            viewModel.pageNumber = this.page.total
                            // 다음 페이지가 있다면 추가로드
                            return LoadResult.Page(
                                data = listMedia,
                                prevKey = null,
                                nextKey = this.list.takeIf { it.size >= viewModel.pageSize }
                                    ?.let {
                                        // The next key comes from the server's page field, not
                                        // pageN: 30 items with pageSize 30 on page 1 give key 2. A
                                        // shorter list gives null and stops loading.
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
                // A non-successful HTTP status or a null body ends as a bare Exception.
                return LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            // 총갯수 0개로 재설정
            if (pageN == 1) {
                viewModel.pageNumber = 0
            }
            // Network and JSON parsing exceptions are passed to Paging as an error result.
            return LoadResult.Error(e)
        }
    }

}
