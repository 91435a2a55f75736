/*
 * Produces a cached paged stream of LivePickInfo for one PickFragment.ViewType, with sources built
 * as MyPickPagingSource instances that receive this view model. The view model carries the request
 * settings those sources can reach: the live filter, page and thumbnail sizes, image resize mode
 * and size, the adult and hide-only flags, a page counter and the shared MainRetrofitVm. isLive,
 * adultShowYN, hideOnly and pageIndex are vars and can change after construction. The Factory
 * takes the view type and both filters from the caller and fixes the rest.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.LivePickInfo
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
import kr.co.dalnoria.player.http.model.base.ENUMALLYN
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import kr.co.dalnoria.player.vm.MainRetrofitVm

class MyPickViewModel(
    val key: PickFragment.ViewType,
    var isLive: ENUMALLYN,
    val service: ApiClient,
    val mainRetrofitVm: MainRetrofitVm,
    val pageSize: Int,
    val thumbSize: Int,
    val imageResize: String,
    val imageWidth: Int,
    val imageHeight: Int,
    var adultShowYN: ENUMYN,
    var hideOnly: ENUMYN,
) : ViewModel() {

    /**
     * Starts at 0 and lives on the view model, so it is not reset when the Pager swaps in a new
     * source.
     */
    var pageIndex = 0

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    // Page 셋팅
    val pagingData: Flow<PagingData<LivePickInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { MyPickPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val key: PickFragment.ViewType,
        private val isLive: ENUMALLYN,
        private val apiService: ApiClient,
        private val mainRetrofitVm: MainRetrofitVm,
        private val adultShowYN: ENUMYN,
    ) : ViewModelProvider.NewInstanceFactory() {
        // Page size 50; by PagingConfig defaults the first load asks for 150 items.
        private val pageSize = 50
        private val thumbSize = 200

        private val imageResize = "crop"
        private val imageWidth = 420
        private val imageHeight = 240
        private val hideOnly = ENUMYN.N

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MyPickViewModel(
                key,
                isLive,
                apiService,
                mainRetrofitVm,
                pageSize,
                thumbSize,
                imageResize,
                imageWidth,
                imageHeight,
                adultShowYN,
                hideOnly,
            )
                    as T
        }
    }


    // exception
    class ResponseException(
        private val response: BaseResponse,
        msg: String
    ) : Exception(msg)

    /**
     * Passes the runtime class name to service.cancel before the ViewModel's own cleanup.
     */
    override fun onCleared() {
        service.cancel(this::class.java.name)
        super.onCleared()
    }
}
