/*
 * Holds ranking request settings and turns them into a paged stream. Each time the Pager needs a
 * source, it builds a RankingPagingSource from this instance, and that source is handed key,
 * pageSize, image settings and adultShowYN through it. The Factory fills in fixed defaults.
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

class RankingViewModel(
    var key: String,
    val service: ApiClient,
    val mainRetrofitVm: MainRetrofitVm,
    val pageSize: Int,
    val maxImageSize: Int,
    val imageResize: String,
    val imageWidth: Int,
    val imageHeight: Int,
    var adultShowYN: ENUMYN
): ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them until the
     * ViewModel is cleared. A change to key or adultShowYN reaches only a source built after
     * invalidation.
     */
    val pagingFlow = Pager(
        config        = PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { RankingPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)

    class Factory(val key: String, val service: ApiClient, val mainRetrofitVm: MainRetrofitVm) : ViewModelProvider.NewInstanceFactory() {
        val pageSize = 50
        val maxImageSize = 200
        val imageResize = "crop"
        val imageWidth = 112
        val imageHeight = 112
        val adultShowYN = ENUMYN.N

        // modelClass is not checked, so any request returns a RankingViewModel with 50 items per
        // page, 112x112 crop images and adultShowYN set to N.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RankingViewModel(key, service, mainRetrofitVm, pageSize, maxImageSize, imageResize, imageWidth, imageHeight, adultShowYN) as T
        }
    }

    override fun onCleared() {
        service.cancel(RankingViewModel::class.java.name)
        super.onCleared()
    }

    /**
     * Carries the BaseResponse along with the message, so whoever catches the error can still read
     * the server's fields.
     */
    class ApiException(private val response: BaseResponse, message: String) : Exception(message){
        fun getResponse(): BaseResponse{
            return response
        }
    }
}
