/*
 * Holds live-search settings and exposes paged results through a Pager whose sources come from
 * SearchLivePagingSourceFactory, which is given this instance. The Factory fixes 20 items per page
 * and 420x240 crop images with an empty query. adultShowYN is chosen by the caller and cannot
 * change afterwards.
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
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.vm.MainRetrofitVm

class SearchLiveViewModel(
    val pageSize: Int,
    val imageWidth: Int,
    val imageHeight: Int,
    var value: String,
    val imageResize: String,
    val service: ApiClient,
    val adultShowYN: ENUMYN,
    val mainRetrofitVm: MainRetrofitVm,
): ViewModel() {

    var pageNumber: Int = 0
    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    /**
     * cachedIn scopes the cached pages to viewModelScope, so they survive collector restarts and
     * are dropped when the ViewModel is cleared.
     */
    val pagingFlow = Pager(
        config        = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = SearchLivePagingSourceFactory(this)
    ).flow
        .cachedIn(viewModelScope)

    class Factory(val service: ApiClient, val adultShowYN: ENUMYN, val mainRetrofitVm: MainRetrofitVm) : ViewModelProvider.NewInstanceFactory() {
        val value = ""
        val pageSize = 20
        val imageResize = "crop"
        val imageWidth = 420
        val imageHeight = 240

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Arguments are positional, and the constructor order differs from the other view
            // models, with pageSize and both image sizes first. Swapping two Int arguments would
            // still compile.
            return SearchLiveViewModel(pageSize, imageWidth, imageHeight, value, imageResize, service, adultShowYN, mainRetrofitVm) as T
        }

    }

    override fun onCleared() {
        service.cancel(SearchLiveViewModel::class.java.name)
        super.onCleared()
    }

    class ApiException(private val error: BaseResponse, errorMessage: String) : Exception(errorMessage){
        fun getResponse(): BaseResponse{
            return error
        }
    }
}
