package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.BuildConfig

/** The adult (identity) verification page, served by the app's server (BuildConfig.API_BASE_URL). */
object AdultAuthApiClient {
    /** The page's address for a verification asked from [type] (the screen, e.g. "player_mission"). */
    fun adultCertification(type: String) =
        "${BuildConfig.API_BASE_URL}web/adultAuth?returl=${BuildConfig.API_BASE_URL}&auth_st=True&browser=N&type=$type"
}
