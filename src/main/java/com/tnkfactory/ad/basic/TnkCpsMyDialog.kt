/*
 * Extends CpsDetailWebDialog to list the given ads as favourite items in a 12-span grid and to
 * switch between an order tab and a like tab. The dialog is its own LifecycleOwner, using a
 * LifecycleRegistry driven by its onStart and onStop, so the repository's dataChanged LiveData
 * redraws the grid only while the dialog is started. initView builds one item per AdListVo from
 * the view class configured for AD_LIST_CPS_MY_FAVORITE and adds them all to the adapter. It then
 * selects the order tab with a simulated click.
 */
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class TnkCpsMyDialog(
    context: Context,
    url: String,
    val adList: List<AdListVo>,
) : CpsDetailWebDialog(context, url), LifecycleOwner {

    /**
     * Lazy, so the registry is created on first use, which is the ON_START event sent in init.
     */
    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Each of these getters repeats findViewById on every access instead of keeping the view.
     */
    val comTnkOffCpsMyLike: View
        get() = findViewById(R.id.com_tnk_off_cps_my_like)

    val llCpsMyLike: View
        get() = findViewById(R.id.com_tnk_off_cps_my_like_layout)

    val rvCpsMyLike: RecyclerView
        get() = findViewById(R.id.com_tnk_off_cps_my_rv_like)

    val comTnkOffCpsMyLikeUnderline: View
        get() = findViewById(R.id.com_tnk_off_cps_my_like_underline)

    val comTnkOffCpsOrder: View
        get() = findViewById(R.id.com_tnk_off_cps_my_order)

    val comTnkOffMyMenuFaqUnderline: View
        get() = findViewById(R.id.com_tnk_off_cps_my_order_under_line)

    val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Only a true value triggers a full redraw; false is ignored.
     */
    private val dataChangedObserver = Observer<Boolean> {
        if(it) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The cast throws ClassCastException when the dialog is built with a Context that is not an
     * AppCompatActivity.
     */
    val activity: AppCompatActivity = context as AppCompatActivity

    override fun getLayoutId(): Int {
        return R.layout.com_tnk_offerwall_cps_webview_my
    }

    /**
     * Moves the registry to STARTED at construction, so observers registered with this owner are
     * active right away.
     */
    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun initView() {
        rvCpsMyLike.adapter = adapter
        rvCpsMyLike.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(context, 12).also { layoutManager->
                adapter.setSpanCount(12)
                layoutManager.spanSizeLookup = adapter.spanSizeLookup
            }
            adList.map { adItem ->
                val layoutInfo = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_CPS_MY_FAVORITE)
                (layoutInfo.viewClass.java.newInstance() as ITnkOffAdItem).also {
                    it.onItemInit(TnkContext(activity), adItem)
                }
            }.toList().onEachIndexed { index, iTnkOffAdItem ->
                iTnkOffAdItem.setPosition(index)
            }.let(adapter::addAll)

            // onStart registers this same observer instance again with the same owner, and
            // LiveData accepts that without adding a second one.
            TnkCore.getOffRepository().dataChanged.observe(this@TnkCpsMyDialog, dataChangedObserver)
        }
        comTnkOffCpsOrder.setOnClickListener(::onTabSelected)
        comTnkOffCpsMyLike.setOnClickListener(::onTabSelected)
        // The simulated click runs onTabSelected, so the order tab starts out selected and the
        // like list hidden.
        comTnkOffCpsOrder.performClick()
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        TnkCore.getOffRepository().dataChanged.observe(this, dataChangedObserver)
    }

    override fun onStop() {
        super.onStop()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // While the dialog is stopped, changes in the repository do not redraw the grid; onStart
        // adds the observer again.
        TnkCore.getOffRepository().dataChanged.removeObserver(dataChangedObserver)
    }

    /**
     * The selected state and underline follow whichever of the two tabs was clicked. The like list
     * shows whenever the order tab is not selected; for example, a click on the like tab shows it.
     */
    fun onTabSelected(view: View) {
        comTnkOffCpsOrder.isSelected = view == comTnkOffCpsOrder
        comTnkOffMyMenuFaqUnderline.visibility = if(view == comTnkOffCpsOrder) View.VISIBLE else View.GONE
        comTnkOffCpsMyLike.isSelected = view == comTnkOffCpsMyLike
        comTnkOffCpsMyLikeUnderline.visibility = if(view == comTnkOffCpsMyLike) View.VISIBLE else View.GONE
        llCpsMyLike.visibility = if(comTnkOffCpsOrder.isSelected) View.GONE else View.VISIBLE
    }
}
