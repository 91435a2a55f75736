/*
 * Builds one curation section. onCreateCuration wraps each ad as a view item and creates the
 * header once, then calls onUpdate. onUpdate rebuilds the section as the header, the ads still
 * present, and a divider, dropping any ads flagged removed.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.tnkfactory.ad.style.ITnkOffAdCuration
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.Group

class TnkCurationNormal : ITnkOffAdCuration() {
    var header: TnkCurationHeader? = null
    var arrCurationItem = arrayListOf<ITnkOffAdItem>()
    var divider = TnkAdCurationSecondaryDividerItem()

    override fun onCreateCuration(
        tnkContext: TnkContext,
        curation: AdListCuration,
        arrAdItem: List<AdListVo>
    ) {
        super.onCreateCuration(tnkContext, curation, arrAdItem)
        arrAdItem.forEach {
            arrCurationItem.add(makeViewItem(tnkContext, it))
        }
        // The header is only created when it is unset, so a header assigned before this call is
        // kept.
        if (header == null) {
            header = TnkCurationHeader(curation.crt_title)
        }
        onUpdate()
    }

    override fun onUpdate(): Boolean {
        val deleteAdItems = arrCurationItem.filter { it.adItem.isRemoved() }
        arrCurationItem.removeAll(deleteAdItems)

        // When every ad has been removed, the whole section is cleared rather than showing a lone
        // header and divider.
        if (arrCurationItem.size < 1) {
            clear()
            return true
        }

        val arrItem = arrayListOf<Group>()
        header?.let {
            arrItem.add(it)
        }

        arrItem.addAll(arrCurationItem)
        arrItem.add(divider)
        update(arrItem)
        return arrCurationItem.size > 0
    }

}
