/*
 * Builds a title-less offerwall toolbar: onCreateView inflates the header and sets up its menu
 * through the delegated ITnkHeader, which onChangeFilter also feeds with filter updates.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.style.ITnkRwdToolbar

class TnkAdListToolbar_NoTitle : ITnkRwdToolbar, ITnkHeader by ITnkHeaderImpl() {

    var root: View? = null

    override fun onCreateView(
        activity: Activity,
        inflater: LayoutInflater,
        parent: ViewGroup,
        adListModel: TnkAdListModel
    ): View? {
        // Because attachToRoot is true, inflate returns parent itself, so root holds the parent
        // rather than the header view.
        root = inflater.inflate(R.layout.com_tnk_offerwall_header_notitle, parent, true)
        initHeaderMenu(root!!, adListModel)
        return root
    }

    override fun onReceiveMessage() {
    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        updateFilter(filter)
    }

}
