package kr.co.dalnoria.player.utility

/** Preference keys of the cached server data. */
enum class STATICTYPE(val value: String) {
    CONFIGAPP("CONFIGAPP"),
    BOARDQNACATEGORY("BOARDQNACATEGORY"),
    BOARDQNACATEGORYC_CONTENTS("BOARDQNACATEGORYC_CONTENTS"),
    MEDIAINFO("MEDIAINFO")
}
