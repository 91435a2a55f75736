/*
 * A LinearLayout that is its own LifecycleOwner, loads one placement's ads from the network and
 * shows them through a PlacementViewLayout built by reflection from the layout config entry for
 * the placement id. loadAdList fetches and parses on IO, then fills adList and pubInfo and tells
 * placementEventListener on Main. showAdList turns adList into ITnkOffAdItem views and hands them
 * to a new layout. update drops removed items later. The expected call order is loadAdList, wait
 * for didAdDataLoaded, showAdList, then update as needed. The lifecycle registry follows window
 * attachment and the host activity's destroy, so lifecycleScope work stops with the activity.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdLayoutConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkPlacementAdItem
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.AdEventListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.off.data.campaignName
import com.tnkfactory.ad.off.data.dcRate
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("ViewConstructor")
@Keep
class AdPlacementView(private val activity: Activity) :
    LinearLayout(activity), LifecycleOwner {

    var placementViewLayout: PlacementViewLayout? = null

    var placementEventListener: PlacementEventListener? = null
    /**
     * init drives this registry's state, and lifecycleScope in loadAdList and the click handler is
     * bound to it.
     */
    val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
    /**
     * Taken once at construction. getBasicAdItem and initView look up placementId here, and their
     * !! throws if the placement has no entry.
     */
    var layoutConfig = TnkAdConfig.getLayoutConfig()

    var placementId: String? = null
    var pubInfo: PlacementPubInfo? = null

    /**
     * The value is kept here and also pushed to an existing layout. initView copies it into a new
     * layout, so setting it before or after showAdList both reach the layout.
     */
    var spanCount = 1
        set(value) {
            field = value
            placementViewLayout?.spanCount = value
        }

    var pageRowCount = 0
        set(value) {
            field = value
            placementViewLayout?.pageRowCount = value
        }

    /**
     * Filled only by loadAdList, on Main, with addAll and no clearing, so a second load appends to
     * what is already here.
     */
    val adList = ArrayList<AdListVo>()
    /**
     * showAdList appends to this list, and update removes the items whose ads report isRemoved.
     */
    val adListViewItem = ArrayList<ITnkOffAdItem>()


    private fun toTnkPlacementAdItem(item: AdListVo): TnkPlacementAdItem {
        return TnkPlacementAdItem(item.appId, item.app_nm, item.imgUrl, item.pointAmount, item.org_pnt_amt, item.pointUnit,  item.prd_price, item.org_price, item.dcRate, item.multiYn, item.campaignType, item.campaignName,item.like_yn)
    }

    /**
     * A new list is built on every read, one TnkPlacementAdItem per entry of adList. It is empty
     * until a load has succeeded.
     */
    val placementAdList: ArrayList<TnkPlacementAdItem>
        get
        () {
            val ret = ArrayList<TnkPlacementAdItem>(adList.size)
            for(i in adList)
                ret.add(toTnkPlacementAdItem(i))
            return ret
        }

    fun getPlacementPubInfo() : PlacementPubInfo?
    {
        return pubInfo
    }

    /**
     * Before any successful load, placementAdList is empty and the result is "[]".
     */
    fun getAdListJson() : String
    {
        val jsonArray = JSONArray()
        placementAdList.forEach{
            jsonArray.put(JSONObject().apply {
                put("app_id",it.app_id)
                put("app_nm",it.app_nm)
                put("img_url",it.img_url)
                put("pnt_amt",it.pnt_amt)
                put("org_amt",it.org_amt)
                put("pnt_unit",it.pnt_unit)
                put("prd_price",it.prd_price)
                put("org_prd_price",it.org_prd_price)
                put("sale_dc_rate",it.sale_dc_rate)
                put("multi_yn",it.multi_yn)
                put("cmpn_type",it.cmpn_type)
                put("cmpn_type_name",it.cmpn_type_name)
                put("like_yn",it.like_yn)
            })
        }
        return jsonArray.toString()
    }

    /**
     * Fails with a NullPointerException when placementId has no layout entry, and with a
     * ClassCastException when the entry is not a TnkPlacementAdListLayout. Its viewClass decides
     * which item view wraps the ad.
     */
    @Suppress("UNCHECKED_CAST")
    fun getBasicAdItem(adItem: AdListVo) : ITnkOffAdItem {
        var adItemType = layoutConfig.placementAdConfig.placementLayout[placementId]!!

        var tqadCardList : TnkAdLayoutConfig.TnkPlacementAdListLayout =  adItemType as TnkAdLayoutConfig.TnkPlacementAdListLayout
        val viewClass = tqadCardList.viewClass
        return ITnkOffAdItem.newInstance(tnkContext,viewClass, adItem)
    }

    /**
     * The configured viewLayout class must have a public constructor taking an Activity, or
     * getConstructor throws. pubInfo and the listener are copied once, so later changes to them do
     * not reach this layout. spanCount and pageRowCount reach it through their setters.
     */
    fun initView(placementId: String) : PlacementViewLayout {
        val adItemType = layoutConfig.placementAdConfig.placementLayout[placementId]!!
        val tqadVideoConfig = adItemType as TnkAdLayoutConfig.TnkPlacementAdListLayout
        val viewCls = tqadVideoConfig.viewLayout.java
        val constructor = viewCls.getConstructor(Activity::class.java)
        var ditView: PlacementViewLayout = constructor.newInstance(activity) as PlacementViewLayout
        ditView.pubInfo = pubInfo
        ditView.placementEventListener = placementEventListener
        ditView.spanCount = spanCount
        ditView.pageRowCount = pageRowCount
        return ditView
    }

    fun loadAdList(placementId: String) {
        this.placementId = placementId

        // Network and parsing run on IO, and listener calls are switched to Main. adList is filled
        // on Main by this coroutine, so read it only after didAdDataLoaded.
        lifecycleScope.launch(Dispatchers.IO){
            // The result takes one of three paths: success with a ret_cd check, ResultState.Error,
            // or any other state, which is reported as "unknown error".
            val resultState = TnkCore.getServiceTask().getPlacementAdList(placementId)
            if (resultState is ResultState.Success) {
                val retVo = resultState.value
                try{
                    // A missing or wrongly typed field throws here. The outer catch prints the
                    // stack trace and reports the failure to the listener.
                    val result = retVo["result"] as ValueObject
                    val retCd = result["ret_cd"] as Int
                    // A non-zero ret_cd is logged and reported to the listener.
                    if (retCd != 0) {
                        Log.d("TNK_AD", ErrorCodes.getErrorMessage(retCd))
                        withContext(Dispatchers.Main) {
                            placementEventListener?.didFailedToLoad(ErrorCodes.getErrorMessage(retCd))
                        }
                        return@launch
                    }
                    // pubInfo is written on the IO thread, before adList is filled on Main.
                    pubInfo = AdListParser.parsePlacementPubInfo(retVo["pub_info"] as ValueObject)
                    val parsedList = AdListParser.parseAdListItem(retVo["ad_list"] as ValueObject)
                    withContext(Dispatchers.Main) {
                        adList.addAll(parsedList)
                    }

                    try {
                        val ctypeSurl = pubInfo?.ctype_surl ?: ""

                        // With an empty ctype_surl the campaign type update is skipped.
                        // A failure while updating campaign types is printed, and loading still
                        // goes on.
                        if (!TextUtils.isEmpty(ctypeSurl)) {
                            CampaignType.updateCampaignType(context, ctypeSurl)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A separate coroutine is launched here instead of withContext, so the IO
                    // coroutine ends without waiting for the listener. A null cust_data is passed
                    // as an empty string.
                    lifecycleScope.launch(Dispatchers.Main) {
                        placementEventListener?.didAdDataLoaded(placementId,pubInfo?.cust_data?: "")
                    }

                }catch(e: Exception){
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        placementEventListener?.didFailedToLoad(e.message ?: "unknown error")
                    }
                }
            }
            else if (resultState is ResultState.Error) {
                withContext(Dispatchers.Main){
                    placementEventListener?.didFailedToLoad(resultState.e.message)
                    Log.d("ResultState.Error",""+resultState.e.code+" : "+resultState.e.message)
                }
            }
            else{
                withContext(Dispatchers.Main) {
                    placementEventListener?.didFailedToLoad("unknown error")
                    Log.d("ResultState.Error","unknown error")
                }
            }
        }
    }

    /**
     * The activity must be an AppCompatActivity. init reads this property, so the cast fails
     * during construction for any other Activity.
     */
    val tnkContext: TnkContext by lazy {
        TnkContext(activity as AppCompatActivity)
    }

    /**
     * idx is compared with appId. When no ad matches, onResult is never called. onComplete reports
     * success whatever its flag is.
     */
    fun onItemClick(idx: Long, onResult: (Boolean, String) -> Unit) {
        val adItem = adList.firstOrNull { it.appId == idx.toLong() }
        adItem?.let {
            tnkContext.eventHandler.onItemSelected(
                adItem,
                object : AdEventListener {
                    override fun onComplete(adItem: AdListVo, flag: Boolean) {
                        onResult(true, "success")
                    }

                    override fun onError(result: TnkError) {
                        onResult(false, result.message)
                    }
                }
            )
        }
    }

    /**
     * Returns null until a successful load has set pubInfo.
     */
    fun getPubInfoJson(): String?{
        var d: PlacementPubInfo = getPlacementPubInfo() ?: return null
        var j = JSONObject()
        j.put("ad_type",d.ad_type)
        j.put("title",d.title)
        j.put("more_lbl",d.more_lbl)
        j.put("cust_data",d.cust_data)
        j.put("ctype_surl",d.ctype_surl)
        j.put("pnt_unit",d.pnt_unit)
        j.put("plcmt_id",d.plcmt_id)
        return j.toString()
    }

    /**
     * placementId must already be set by loadAdList, or the !! throws. Items are appended, so with
     * 5 loaded ads the first call returns 5 and a second call returns 10, and each call builds a
     * new layout.
     */
    fun showAdList() : Int {
        Log.d("showAdList","${adList.size}" )
        val adItemList = adList.map { getBasicAdItem(it) }
        adListViewItem.addAll(adItemList)
        placementViewLayout = initView(placementId!!)?.also {
            it.initView(this)
            it.update(adListViewItem)
        }
        return adListViewItem.size
    }

    /**
     * Removed items are collected first and then taken out with removeAll, so the list is not
     * changed while it is being iterated. For example, with 4 items and 1 removed, the layout gets
     * 3 and 3 is returned. With all 4 removed the view is hidden, the layout is not updated, and 0
     * is returned.
     */
    fun update() : Int {

        //삭제할 아이템 가져오기
        val filterList = ArrayList<ITnkOffAdItem>().apply {
            for(i in adListViewItem) {
                if(i.adItem.isRemoved()) {
                    this.add(i)
                }
            }
        }
        adListViewItem.removeAll(filterList)
        if(adListViewItem.size > 0) {
            placementViewLayout?.update(adListViewItem)
        }
        else {
            this.visibility = View.GONE
        }
        return adListViewItem.size
    }

    /**
     * The registry starts at INITIALIZED. The next two blocks move it by attach state.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // A view that was just constructed is not attached yet, so this normally adds a one-shot
        // listener that moves the state to RESUMED on the first attach.
        ViewCompat.isAttachedToWindow(this).let {
            if (it) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
            else {
                addOnAttachStateChangeListener(object: OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }

        // In the normal case the view is not attached, so the state becomes CREATED right away.
        // Otherwise a one-shot listener sets CREATED on detach.
        ViewCompat.isAttachedToWindow(this).let {
            if (!it) {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
            else {
                addOnAttachStateChangeListener(object: OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }
                    override fun onViewDetachedFromWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        lifecycleRegistry.currentState = Lifecycle.State.CREATED
                    }
                })
            }
        }

        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Moving to DESTROYED cancels coroutines in lifecycleScope. This happens only when
                // the activity is itself a LifecycleOwner.
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        })

        // Click events from the shared event handler are forwarded on Main to whatever listener is
        // set when the click happens.
        tnkContext.eventHandler.setOnAdEventListener(object: AdEventHandler.OnAdEventListener {
            override fun onClick(adid: String, appName: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    placementEventListener?.didAdItemClicked(adid,appName)
                }
            }
        })
    }
}
