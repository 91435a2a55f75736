/*
 * Implements TnkAdList by creating a new AdListViewImpl from the held TnkContext on every call.
 */
package com.tnkfactory.ad.off

import android.view.ViewGroup
import com.tnkfactory.ad.AdListViewImpl
import com.tnkfactory.ad.TnkAdList
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.rwd.Settings

class TnkAdListImpl(val tnkContext: TnkContext) : TnkAdList {
    override fun showListview(): ViewGroup {
        return AdListViewImpl(tnkContext)
    }

    override fun showListview(appId: Long): ViewGroup {
        // Saves the app id through the context's activity before the view is built.
        Settings.setReceiveAppId(tnkContext.activity, appId)
        return AdListViewImpl(tnkContext)
    }
}
