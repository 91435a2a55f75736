/*
 * Exposes a cached paged stream of MissionHistoryInfo whose sources are
 * MyMissionHistoryPagingSource instances given this view model. The view model holds only the
 * service, the page size and jsonMapper. The Factory fixes the page size at 50, and onCleared
 * passes the class name to service.cancel before the base cleanup.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.MissionHistoryInfo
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

class MyMissionHistoryViewModel(
    val service: ApiClient,
    val pageSize: Int
) : ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    // Page 셋팅
    val pagingData: Flow<PagingData<MissionHistoryInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { MyMissionHistoryPagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val apiService: ApiClient
    ) : ViewModelProvider.NewInstanceFactory() {
        // Under PagingConfig defaults the first load requests 150 items, then 50 per load.
        private val pageSize = 50

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MyMissionHistoryViewModel(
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
