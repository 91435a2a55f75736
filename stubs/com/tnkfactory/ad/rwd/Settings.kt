// Stand-in for the TNK offerwall SDK's stored settings (com.tnkfactory.ad.rwd.Settings, an ad SDK no
// registry serves): its own shared preferences.
package com.tnkfactory.ad.rwd

import android.content.Context
import android.content.SharedPreferences

class Settings {
    fun getPreference(context: Context): SharedPreferences = preferences(context)

    companion object {
        private const val MULTI_JOIN_MESSAGE = "multi_join_message"
        private const val RECEIVE_APP_ID = "receive_app_id"
        private const val HIDDEN_APPS = "hidden_apps"
        private const val JOINED_APPS = "joined_apps"

        private fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("tnk_settings", Context.MODE_PRIVATE)

        /** The day of the year the multi-join message was last closed, 0 if never. */
        @JvmStatic
        fun isMultiJoinMessage(context: Context): Int = preferences(context).getInt(MULTI_JOIN_MESSAGE, 0)

        /** The app id the offerwall is shown for. */
        @JvmStatic
        fun setReceiveAppId(context: Context, appId: Long) = preferences(context).edit().putLong(RECEIVE_APP_ID, appId).apply()

        /** The apps the user hid from the list. */
        @JvmStatic
        fun addHiddenApp(context: Context, appId: Long) {
            val hidden = preferences(context).getStringSet(HIDDEN_APPS, emptySet())!! + appId.toString()
            preferences(context).edit().putStringSet(HIDDEN_APPS, hidden).apply()
        }

        /** The apps whose reward was paid ([actionInfo] is kept with the id when given). */
        @JvmStatic
        fun setUserJoined(context: Context, appId: Long, actionInfo: String?) {
            val joined = preferences(context).getStringSet(JOINED_APPS, emptySet())!! + listOfNotNull(appId.toString(), actionInfo).joinToString(":")
            preferences(context).edit().putStringSet(JOINED_APPS, joined).apply()
        }

        @JvmStatic
        fun clearHiddenApp(context: Context) = preferences(context).edit().remove(HIDDEN_APPS).apply()
    }
}
