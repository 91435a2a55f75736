/*
 * Creates a new LivePagingSource over the shared view model on each invoke, since an invalidated
 * source cannot be reused.
 */
package kr.co.dalnoria.player.http.vm

import androidx.paging.PagingSource
import kr.co.dalnoria.player.bindable.MediaInfo

class LivePagingSourceFactory(
    private val viewModel: LiveViewModel,
): () -> PagingSource<Int, MediaInfo> {
    override fun invoke(): PagingSource<Int, MediaInfo> {
        return LivePagingSource(viewModel)
    }
}
