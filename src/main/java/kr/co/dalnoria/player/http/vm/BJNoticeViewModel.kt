/*
 * Exposes a paged stream of BJNoticeBindable items for the id in bjId. It is built by a Pager
 * whose sources are BJNoticePagingSource instances given this view model, so they can reach bjId,
 * service and jsonMapper. The nested Factory supplies a fixed page size of 20, and onCleared hands
 * the class name to service.cancel when the view model is discarded.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.BJNoticeBindable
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
import kr.co.dalnoria.player.http.model.base.BaseResponse

class BJNoticeViewModel(
    val bjId: Long,
    val service: ApiClient,
    val pageSize: Int
) : ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    // Page 셋팅
    val pagingData: Flow<PagingData<BJNoticeBindable>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { BJNoticePagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val bjId: Long,
        private val apiService: ApiClient
    ) : ViewModelProvider.NewInstanceFactory() {
        // With PagingConfig defaults the first load asks for three pages (60 items), and each
        // later load asks for 20.
        private val pageSize = 20

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BJNoticeViewModel(
                bjId,
                apiService,
                pageSize
            ) as T
        }
    }


    // exception
    class ResponseException(
        private val response: BaseResponse,
        msg: String
    ) : Exception(msg)

    override fun onCleared() {
        service.cancel(this::class.java.name)
        super.onCleared()
    }
}
