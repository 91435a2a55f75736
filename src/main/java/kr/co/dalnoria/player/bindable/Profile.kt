package kr.co.dalnoria.player.bindable

/** 프로필정보 카드표시 */
data class Profile(val type: Type, val info: ProfileMenuInfo) {
}
