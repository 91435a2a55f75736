// Stand-in for the TNK offerwall SDK's header style base (com.tnkfactory.ad.style.ITnkRwdHeader, an ad
// SDK no registry serves): a list item that follows the list model while the list shows it.
package com.tnkfactory.ad.style

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class ITnkRwdHeader : Item<GroupieViewHolder>(), LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }

    override fun getLifecycle(): Lifecycle = registry

    abstract fun onReceiveMessage()

    abstract fun onChangeFilter(filter: TnkRwdFilter)

    abstract fun onCreateViewHolder(adListModel: TnkAdListModel)
}
