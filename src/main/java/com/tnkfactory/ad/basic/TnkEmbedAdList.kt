/*
 * Embedded horizontal widget that shows up to five popular offerwall ads. It is its own
 * LifecycleOwner and moves between RESUMED and CREATED as the view attaches and detaches, so the
 * repository's dataChanged LiveData reaches it only while it is active. Each true value rebuilds
 * the list: popular filters and sorts the repository's ads, updateItem trims them and sizes the
 * grid, and getBasicAdItem turns each ad into a view item of the configured class.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * 내부 광고 위젯
 */
class TnkEmbedAdList(private val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {
    val adapter = GroupAdapter<GroupieViewHolder>()
    lateinit var root: ViewGroup
    lateinit var recyclerview: RecyclerView

    private val lifecycleRegistryLazy = lazy { LifecycleRegistry(this) }
    private val lifecycleRegistry: LifecycleRegistry by lifecycleRegistryLazy
    /**
     * Only a true value from dataChanged triggers a rebuild; a false value is ignored.
     */
    private val dataObserver = Observer<Boolean> { if (it) updateItem() }
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    init {
        root = LayoutInflater.from(tnkContext.activity).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)

        recyclerview = root.findViewById<RecyclerView>(R.id.com_tnk_off_rv_popular_list)


        // life cycle
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // If the view is already attached at construction, it starts RESUMED. Otherwise a listener
        // resumes it on attach and registers the observer, and on detach removes the observer and
        // drops to CREATED.
        if (ViewCompat.isAttachedToWindow(this@TnkEmbedAdList)) {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                    TnkCore.offRepository.dataChanged.observe(this@TnkEmbedAdList, dataObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    TnkCore.offRepository.dataChanged.removeObserver(dataObserver)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        }
        // When attached at construction, a one-shot listener drops the state to CREATED on the
        // first detach and then unregisters itself. When not attached, the state stays CREATED
        // until the attach listener resumes it.
        if (ViewCompat.isAttachedToWindow(this@TnkEmbedAdList)) {
            addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
        recyclerview.let {
            // A one-span grid is set first so the adapter has a layout manager; updateItem
            // replaces it with one sized to the list.
            it.layoutManager = GridLayoutManager(
                tnkContext.activity, 1, RecyclerView.HORIZONTAL, false
            )
            it.adapter = adapter
            updateItem()
        }
        with(TnkCore.offRepository) {
            this.dataChanged.observe(this@TnkEmbedAdList, dataObserver)
        }
    }

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // Ads with adType 4 use layout config 10 and all others use config 0; the chosen layout's
        // viewClass is instantiated for the ad.
        val layoutConfigType = if (adItem.adType == 4) {
            10
        } else {
            0
        }
        val layoutInfo = TnkAdConfig.getLayoutInfo(layoutConfigType)
        return ITnkOffAdItem.newInstance(tnkContext, layoutInfo.viewClass, adItem)
    }

    /**
     * Recomputed on every read. It keeps ads that pass targeting, have points above 0, are not in
     * error and have a payYn other than Y. It drops installed ads marked hideInstalled unless they
     * have a valid click. A stable sort then puts install-complete ads first, so [A not complete,
     * B complete] becomes [B, A].
     */
    val popular: List<AdListVo>
        get() =
            TnkCore.offRepository.adList.asSequence()
                .filter { Utils.checkTargeting(tnkContext.activity, it) } // targeting 에 안되거나
                .filter { it.pointAmount > 0 && !it.onError && it.payYn != "Y" }
                .filterNot { it.hideInstalled == "Y" && it.isInstalled(tnkContext.activity) && !it.hasValidClick(tnkContext.activity) } // 자동 제외 처리 옵션
                .sortedWith { o1, o2 ->
                    o2.isInstallComplete(tnkContext.activity).compareTo(o1.isInstallComplete(tnkContext.activity))
                }
                .toList()

    fun updateItem() {
        // Any exception while rebuilding is swallowed; if it occurs before adapter.update, the
        // adapter keeps its previous items.
        try {
            var list = popular

            // With more than five ads, only the first five are kept on five spans, so eight ads
            // show five. Three ads give three spans.
            if (list.size > 5) {
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, 5, RecyclerView.HORIZONTAL, false)
                list = list.subList(0, 5)
            } else {
                // An empty list would give span count 0, which GridLayoutManager rejects, so the
                // span count is at least 1 and the adapter is cleared below.
                recyclerview.layoutManager = GridLayoutManager(tnkContext.activity, maxOf(1, list.size), RecyclerView.HORIZONTAL, false)
            }

            val itemList = list.map { getBasicAdItem(it) }
            // Only the first item is given direction BOTTOM; no other item has a direction set
            // here.
            itemList.firstOrNull()?.setDirection(TnkDirection.BOTTOM)

            adapter.update(itemList)
        } catch (e: Exception) {

        }
    }
}
