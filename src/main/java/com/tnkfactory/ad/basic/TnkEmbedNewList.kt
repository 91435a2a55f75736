/*
 * Shows news ads as a horizontal list inside an embeddable view that acts as its own lifecycle
 * owner. The constructor inflates the layout, then drives a LifecycleRegistry from view attach and
 * detach and from the host activity's destroy event. If TnkCore's news list is empty, it loads
 * news ads on the IO dispatcher and listens for data changes; otherwise it shows the cached list
 * at once. addItems turns each ad into a layout-specific item and updates the GroupieAdapter on
 * the main thread.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.hasValidClick
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.off.data.isInstalled
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.Utils
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class TnkEmbedNewList: LinearLayout, LifecycleOwner {

    private val tnkContext: TnkContext

    constructor(tnkContext: TnkContext) : super(tnkContext.activity) {
        this.tnkContext = tnkContext
        activity = tnkContext.activity

        root = LayoutInflater.from(activity).inflate(
            R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)

        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        doOnAttach {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
        doOnDetach {
            if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                // Detaching drops the lifecycle to CREATED so that LiveData observers bound to
                // this view go inactive, unless the activity has already destroyed it.
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
        }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The registry is stepped to CREATED first so that a view never attached can still
                // be moved on to DESTROYED.
                if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        })

        //init recyclerView & adapter
        recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerview.adapter = adapter

        with(TnkCore) {
            //get popular news
            if (offRepository.newsList.isEmpty()) {
                // The network load runs on IO, but addItems moves to the main thread itself, and
                // errors are handed to handleError on Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val popularTask = offRepository.loadNewsAdData()
                    val addItemTask = popularTask.setOnSuccess(this@TnkEmbedNewList::addItems)
                        .setOnError { ex ->
                            lifecycleScope.launch(Dispatchers.Main) { ex.handleError(this@TnkEmbedNewList) }
                        }
                    addItemTask.execute()
                }
                // This observer only receives values while the view is attached, because that is
                // when the registry is RESUMED.
                offRepository.dataChanged.observe(this@TnkEmbedNewList) { dataChanged ->
                    if (dataChanged) {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // The cached list is shown without the filtering done in getPopular.
                addItems(offRepository.newsList)
            }
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * This is lazy because getLifecycle may be called before this property would be initialised in
     * declaration order.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    var root: ViewGroup
    var recyclerview: RecyclerView

    val activity: AppCompatActivity
    val adapter: GroupieAdapter = GroupieAdapter()


    /**
     * 광고 목록을 아이템으로 변환해 어댑터에 반영한다
     */
    fun addItems(arrListVo: ArrayList<AdListVo>) {
        // The adapter update uses lifecycleScope, so it is cancelled if the view's lifecycle
        // reaches DESTROYED before it runs.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // update() replaces the adapter's contents with one item for each entry of the
                // passed list, and any exception is only printed.
                adapter.update(arrListVo.map { adItem -> getBasicAdItem(adItem) })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val mContext get() = activity

    /**
     * 필터링된 뉴스 광고 목록 (최초 접근 시 계산)
     */
    val adList by lazy { getPopular() }

    /**
     * adVo를 adapter의 viewType에 맞게 ViewHolder 클래스를 구현한 Item으로 만들어준다
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {

        // The item class comes from the configured news layout, so changing that configuration
        // changes which view class is created for every ad.
        val viewLayout = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)
        return ITnkOffAdItem.newInstance(tnkContext, viewLayout.viewClass, adItem)
    }

    /**
     * 뉴스 목록에서 타게팅, 포인트, 오류, 설치 여부로 필터링하고 설치 완료된 광고를 앞에 정렬한다
     */
    fun getPopular(): List<AdListVo> {
        return with(TnkCore.offRepository) {
            // Ads are kept only if they pass targeting, pay more than zero points, are not in
            // error, and are not an installed "hideInstalled" ad without a valid click.
            newsList.asSequence().filter { Utils.checkTargeting(mContext, it) }
                .filter { it.pointAmount > 0 }
                .filter { if (!it.onError) true else false }
                .filter { if (it.hideInstalled == "Y" && it.isInstalled(mContext) && !it.hasValidClick(mContext)) false else true }
                .sortedWith { o1, o2 -> o2.isInstallComplete(mContext).compareTo(o1.isInstallComplete(mContext)) }.toList()
        }
    }

    /**
     * This only delegates to super and adds no behaviour.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
