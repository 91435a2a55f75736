/*
 * Provides a paged stream of EnquiryInfo through a Pager whose sources are EnquiryPagingSource
 * instances built with this view model, which gives them prefs, service and jsonMapper. The stream
 * is cached in viewModelScope, so collectors that resubscribe share pages already loaded, and
 * onCleared passes the class name to service.cancel.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.EnquiryInfo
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
import kr.co.dalnoria.player.utility.AppPreferences

class EnquiryViewModel(
    val prefs: AppPreferences,
    val service: ApiClient,
    val pageSize: Int
) : ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    // Page 셋팅
    val pagingData: Flow<PagingData<EnquiryInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { EnquiryPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val prefs: AppPreferences,
        private val apiService: ApiClient
    ) : ViewModelProvider.NewInstanceFactory() {
        // Page size 50; under PagingConfig defaults the first load requests 150 items and each
        // later load 50.
        private val pageSize = 50

        // modelClass is not checked: any requested type receives an EnquiryViewModel cast
        // unchecked to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EnquiryViewModel(
                prefs,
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
