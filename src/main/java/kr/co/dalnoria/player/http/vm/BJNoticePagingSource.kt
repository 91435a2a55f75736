package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.bindable.BJNoticeBindable
import kr.co.dalnoria.player.http.model.BJNoticeListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class BJNoticePagingSource(
    private val viewModel: BJNoticeViewModel
) : PagingSource<Int, BJNoticeBindable>() {

    /**
     * Returning null means every refresh starts again with a null key, which is page 1, rather
     * than at the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, BJNoticeBindable>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BJNoticeBindable> {
        try {
            // Step 1) 호출할 페이지 번호 (키가 없으면 1)
            val nextPageNumber = params.key ?: 1

            // Step 2) nextPageNumber를 이용하여 start 파라미터를 계산 ex) 사용자가 5 페이지를 요청했고 페이지당 30 항목인 경우 : 계산 : (5−1)×30=120
            val startOffset = (nextPageNumber - 1) * viewModel.pageSize

            // Step 3) API 호출
            val call = viewModel.service.api.getBjNotices(BJNoticeViewModel::class.java.name, viewModel.bjId, startOffset, viewModel.pageSize)
            // execute() blocks, so it runs on the IO dispatcher.
            val response = withContext(Dispatchers.IO) { call.execute() }
            // A non-2xx status or a missing body becomes an Error with no message.
            if (!response.raw().isSuccessful) return LoadResult.Error(Exception())
            val responseString = response.body() ?: return LoadResult.Error(Exception())

            // Step 4) 서버로부터 받은 responseString을 파싱
            val respMapper = viewModel.jsonMapper
            val perPage = viewModel.pageSize
            //BaseResponse로 먼저 최소한만 파싱하고 result가 true일 때만 전체 목록을 파싱함
            val baseResponse = respMapper.readValue(responseString, BaseResponse::class.java)
            if (baseResponse != null) {
                // The shared hook sees every parsed reply, including replies where result is
                // false.
                viewModel.service.handler.invoke(baseResponse, responseString)
            }
            if (baseResponse != null && baseResponse.result) {
                // Step 4-1) 응답 바디 파싱
                val bodyList = respMapper.readValue(responseString, BJNoticeListResponse::class.java)
                val bindables: List<BJNoticeBindable> = bodyList.list.map {
                    val bindable = BJNoticeBindable()
                    bindable.noticeInfo = it
                    bindable
                }

                // Step 4-2) 서버에서 받은 page 객체의 total, page를 가져옴
                val totalPages = bodyList.page.total
                val pageNumber = bodyList.page.page

                // Step 4-3) nextKey 계산 : 남은 페이지가 있고 perPage개만큼 받은 경우에만 다음 페이지 키를 설정
                var nextKey = if (floor(totalPages.toDouble() / perPage).toInt() + 1 >= pageNumber && bodyList.list.size >= perPage) {
                    pageNumber + 1
                } else {
                    null
                }

                // Step 5) LoadResult.Page 반환 (데이터 + prevKey + nextKey)
                return LoadResult.Page(
                    data    = bindables,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                // Step 6) 서버가 result를 false로 보낸 경우 예외 처리
                val serverMsg = baseResponse!!.message ?: "BJ공지사항 리스트를 가져오는데 실패했습니다."
                // The message falls back to a fixed text when the server sends none.
                return LoadResult.Error(BJNoticeViewModel.ResponseException(baseResponse, serverMsg))
            }
        } catch (e: Exception) {
            // Step 7) 네트워크 오류나 예외가 발생했을 때 Exception을 LoadResult.Error로 감싸서 반환
            return LoadResult.Error(e)
        }
    }
}
