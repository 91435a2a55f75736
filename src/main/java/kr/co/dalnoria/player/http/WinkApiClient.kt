package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.BuildConfig

/** The adult (identity) verification page: the outside service returns to this app's server when done. */
object WinkApiClient {
    /** The page's address for a verification asked from [type] (the screen, e.g. "player_mission"). */
    fun adultCertification(type: String) =
        "https://auth.example/player.php?returl=${BuildConfig.API_BASE_URL}&auth_st=True&browser=N&type=$type"
}
