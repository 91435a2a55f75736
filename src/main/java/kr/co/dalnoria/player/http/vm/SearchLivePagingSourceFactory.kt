/*
 * Acts as the Pager's source factory: each call returns a new SearchLivePagingSource tied to the
 * same view model.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import kr.co.dalnoria.player.bindable.MediaInfo

/**
 * 라이브 검색 PagingSource 생성 팩토리
 */
class SearchLivePagingSourceFactory(private val viewModel: SearchLiveViewModel) : () -> PagingSource<Int, MediaInfo> {
    override fun invoke(): PagingSource<Int, MediaInfo> = SearchLivePagingSource(viewModel = viewModel)
}
