/*
 * Bundles an activity with an ad event handler and navigator built from it, and passes through the
 * activity's lifecycle so the bundle acts as a LifecycleOwner.
 */
package com.tnkfactory.ad

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkOffNavi

class TnkContext(val activity: AppCompatActivity) : LifecycleOwner {

    var eventHandler: AdEventHandler = AdEventHandler(activity)
    var navi: TnkOffNavi = TnkOffNavi(activity)

    var onAdListScroll: (Int) -> Unit = {}

    override fun getLifecycle(): Lifecycle {
        return activity.lifecycle
    }
}
