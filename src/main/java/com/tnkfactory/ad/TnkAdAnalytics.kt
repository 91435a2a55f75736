/*
 * Forwards analytics events to one replaceable listener. logEvent hands each event name and
 * parameter map straight to whichever listener setEventListener stored last. The default listener
 * ignores everything, so events logged before registration are dropped. Event and Param hold the
 * string keys that callers pass.
 */
package com.tnkfactory.ad

import java.util.HashMap

object TnkAdAnalytics {
    /**
     * 이벤트를 전달하기 위한 리스너를 등록합니다.
     *
     * Register a listener for passing events.
     *
     * @param eventListener 이벤트 리스너 EventListener
     */
    fun setEventListener(eventListener: TnkAdEVentListener) {
        tnkAdEVentListener = eventListener
    }

    /**
     * Starts as a no-op so logEvent never needs a null check before a listener is registered.
     */
    var tnkAdEVentListener: TnkAdEVentListener = object : TnkAdEVentListener {
        override fun onEvent(event: String, params: HashMap<String, String>) {}
    }

    fun logEvent(event: String, params: HashMap<String, String>) {
        tnkAdEVentListener.onEvent(event, params)
    }

    interface TnkAdEVentListener {
        fun onEvent(event: String, params: HashMap<String, String>)
    }

    object Event {
        const val CLICK_BANNER = "tnk_ev_banner_click"
        const val CLICK_AD = "tnk_ev_ad_click"
        const val JOIN_AD = "tnk_ev_ad_join"

        const val ACTIVITY_FINISH = "activity_finish"
        const val CLICK_MENU = "tnk_ev_menu"

        const val SELECT_CATEGORY = "tnk_ev_category"
        const val SELECT_FILTER = "tnk_ev_filter"
        const val SEARCH_CPS = "tnk_ev_search_cps"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
    }
}
