/*
 * Holds the BJ search query and page size, and exposes results as a paged stream built from
 * SearchBJPagingSource, which is handed this instance. The Factory starts with an empty query and
 * 20 items per page.
 */
package kr.co.dalnoria.player.http.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.fasterxml.jackson.databind.json.JsonMapper
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainRetrofitVm

class SearchBJViewModel(
    var value: String,
    val service: ApiClient,
    val mainRetrofitVm: MainRetrofitVm,
    val pageSize: Int
): ViewModel() {

    var pageNumber: Int = 0
    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    val pagingFlow = Pager(
        config        = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { SearchBJPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)

    class Factory(val service: ApiClient, val mainRetrofitVm: MainRetrofitVm) : ViewModelProvider.NewInstanceFactory() {
        val value = ""
        val pageSize = 20

        // modelClass is ignored and the cast is unchecked, so asking for another type fails only
        // where the result is used as that type.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchBJViewModel(value, service, mainRetrofitVm, pageSize) as T
        }

    }

    override fun onCleared() {
        service.cancel(SearchBJViewModel::class.java.name)
        super.onCleared()
    }

    class ApiException(private val error: BaseResponse, errorMessage: String) : Exception(errorMessage){
        fun getResponse(): BaseResponse{
            return error
        }
    }
}
