/*
 * Supplies a cached paged stream of MediaInfo, with sources produced by LivePagingSourceFactory
 * from this view model. The view model carries the request settings the factory can reach: key,
 * the image resize mode and size, the adult-visibility flag, onlyNewBj and the shared
 * MainRetrofitVm. key, adultShowYN and onlyNewBj are vars, so they can be changed after
 * construction. The Factory fixes these settings, and onCleared passes the class name to
 * service.cancel.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.MediaInfo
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
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.vm.MainRetrofitVm

class LiveViewModel(
    var key: String,
    val service: ApiClient,
    val mainRetrofitVm: MainRetrofitVm,
    val pageSize: Int,
    val imageResize: String,
    val imageWidth: Int,
    val imageHeight: Int,
    var adultShowYN: ENUMYN
) : ViewModel() {

    val nextCursor: String? = null
    /**
     * Starts as N on every instance, because the Factory takes no parameter for it.
     */
    var onlyNewBj: ENUMYN = ENUMYN.N
    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    // Page 셋팅
    val pagingData: Flow<PagingData<MediaInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = LivePagingSourceFactory(this)
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val key: String,
        private val apiService: ApiClient,
        private val mainRetrofitVm: MainRetrofitVm
    ) : ViewModelProvider.NewInstanceFactory() {
        // Page size 20, so under PagingConfig defaults the first load asks for 60 items.
        private val pageSize = 20
        private val imageResize = "crop"
        private val imageWidth = 420 // live
        private val imageHeight = 240 // live
        private val adultShowYN = ENUMYN.N

        // Every argument except key, apiService and mainRetrofitVm comes from the constants above,
        // and modelClass is not consulted.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LiveViewModel(
                key,
                apiService,
                mainRetrofitVm,
                pageSize,
                imageResize,
                imageWidth,
                imageHeight,
                adultShowYN,
            )
                    as T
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
