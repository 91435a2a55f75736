/*
 * Offers a cached paged stream of BlockInfo whose sources are MessageBlockPagingSource instances
 * built from this view model. The Factory takes only the ApiClient and fills in a fixed query and
 * a page size of 30. onCleared passes the class name to service.cancel when the view model is
 * discarded.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.BlockInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.fasterxml.jackson.databind.json.JsonMapper
import kotlinx.coroutines.flow.Flow
import kr.co.dalnoria.player.http.ApiClient

// 마이페이지 메세지
class MessageBlockViewModel(
    var value: String,
    val service: ApiClient,
    val pageSize: Int
) : ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()
    /**
     * Mutable counter that starts at 0 and lives on the view model, so it outlasts any single
     * paging source.
     */
    var pageIndex = 0

    // Page 셋팅
    val pagingData: Flow<PagingData<BlockInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { MessageBlockPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val apiService: ApiClient
    ) : ViewModelProvider.NewInstanceFactory() {
        private val query = ""
        private val pageSize = 30

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessageBlockViewModel(
                query,
                apiService,
                pageSize
            ) as T
        }
    }

    override fun onCleared() {
        service.cancel(this::class.java.name)
        super.onCleared()
    }
}
