// Stand-in for the TNK offerwall SDK's toolbar style base (com.tnkfactory.ad.style.ITnkRwdToolbar, an ad
// SDK no registry serves): a toolbar the offerwall puts above its list and tells of filter changes.
package com.tnkfactory.ad.style

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter

interface ITnkRwdToolbar {
    fun onCreateView(activity: Activity, inflater: LayoutInflater, parent: ViewGroup, adListModel: TnkAdListModel): View?

    fun onReceiveMessage()

    fun onChangeFilter(filter: TnkRwdFilter)
}
