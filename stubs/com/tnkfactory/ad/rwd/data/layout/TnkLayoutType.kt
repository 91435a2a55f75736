// Stand-in for the TNK offerwall SDK's layout kinds (com.tnkfactory.ad.rwd.data.layout.TnkLayoutType, an
// ad SDK no registry serves): the keys under which TnkAdConfig keeps a list's item classes.
package com.tnkfactory.ad.rwd.data.layout

object TnkLayoutType {
    const val AD_LIST_NORMAL = 0
    const val AD_LIST_PROMOTION = 1
    const val AD_LIST_NEW = 2
    const val AD_LIST_SUGGEST = 3
    const val AD_LIST_NEWS = 4
    const val AD_LIST_CPS_MY_FAVORITE = 5
}
