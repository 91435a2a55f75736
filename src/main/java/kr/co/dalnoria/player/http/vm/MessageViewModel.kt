/*
 * Provides a cached paged stream of MessageInfo for one MessagePagerFragment.ViewType. It uses
 * MessagePagingSource instances that receive this view model, so they can reach value, key,
 * keepYN, pageIndex, service and jsonMapper. The Factory passes in the view type and keep flag,
 * starts value from a fixed query and sets the page size to 30. When the view model is cleared,
 * onCleared hands the class name to service.cancel.
 */
package kr.co.dalnoria.player.http.vm

import kr.co.dalnoria.player.bindable.MessageInfo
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
import kr.co.dalnoria.player.view.fragments.message.MessagePagerFragment

// 마이페이지 메세지
class MessageViewModel(
    var value: String,
    val key: MessagePagerFragment.ViewType,
    var keepYN: ENUMYN,
    val service: ApiClient,
    val pageSize: Int
) : ViewModel() {

    val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()
    /**
     * Counter kept on the view model rather than in a source, so its value survives when the Pager
     * creates a new source.
     */
    var pageIndex = 0

    // Page 셋팅
    val pagingData: Flow<PagingData<MessageInfo>> = Pager(
        PagingConfig(pageSize = pageSize),
        pagingSourceFactory = { MessagePagingSource(this) }
    ).flow
        .cachedIn(viewModelScope)


    // Factory
    class Factory(
        private val key: MessagePagerFragment.ViewType,
        private val keepYN: ENUMYN,
        private val apiService: ApiClient
    ) : ViewModelProvider.NewInstanceFactory() {
        private val query = ""
        private val pageSize = 30

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessageViewModel(
                query,
                key,
                keepYN,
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
