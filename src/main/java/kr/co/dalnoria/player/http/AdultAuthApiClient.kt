package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.utility.AppPreferences

/** The adult (identity) verification page: the config's "adultAuth" link (v1/config/app), on the app's server. */
object AdultAuthApiClient {
    /** The page's address for a verification asked from [type] (the screen, e.g. "player_mission"). */
    fun adultCertification(type: String): String {
        val link = ApiClient.instance?.let { AppPreferences.getInstance(it.context).configApp?.link?.get("adultAuth") }
            ?: "${BuildConfig.API_BASE_URL}web/adultAuth"
        return "$link${if ('?' in link) '&' else '?'}returl=${BuildConfig.API_BASE_URL}&auth_st=True&browser=N&type=$type"
    }
}
