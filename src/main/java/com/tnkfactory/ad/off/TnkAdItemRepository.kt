/*
 * Holds shared ad state in a single object: loading and update flags, ads, banners, reward filter,
 * curation and publisher info, each kept in a StateFlow for collectors to observe.
 */
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.BannerItem
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TnkAdItemRepository {
    val _stateUpdate = MutableStateFlow<Boolean>(false)
    /**
     * Exposes _stateUpdate as read-only, so values set on _stateUpdate reach these collectors.
     */
    val stateUpdate: StateFlow<Boolean> get() = _stateUpdate

    val _isLoading = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    val _adList = arrayListOf<AdListVo>()

    /**
     * Typed as StateFlow, so callers get no setter here; its starting value is the _adList
     * instance itself.
     */
    val adList: StateFlow<ArrayList<AdListVo>> = MutableStateFlow<ArrayList<AdListVo>>(_adList)

    val _bannerList = arrayListOf<BannerItem>()

    val bannerList = MutableStateFlow<ArrayList<BannerItem>>(_bannerList)

    var _rwdFilter : TnkRwdFilter = TnkRwdFilter()
    var rwdFilter = MutableStateFlow<TnkRwdFilter>(_rwdFilter)

    var _curation  = arrayListOf<AdListCuration>()
    var curation = MutableStateFlow<ArrayList<AdListCuration>>(_curation)

    var _pubInfo = PubInfo()
    var pubInfo  = MutableStateFlow<PubInfo>(_pubInfo)
}
