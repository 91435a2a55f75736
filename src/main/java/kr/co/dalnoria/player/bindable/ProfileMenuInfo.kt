package kr.co.dalnoria.player.bindable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.dalnoria.player.http.model.base.MENUTYPE
import kr.co.dalnoria.player.R

/**
 * 내정보 화면 메뉴 항목 데이터 클래스.
 * - 각 항목의 아이콘, 제목, 부제목, 메뉴 타입 정의
 */
data class ProfileMenuInfo(
    // 어댑터 타입 (기본 BASIC)
    val adapterType: AdapterType = AdapterType.BASIC,
    // 게스트 유저 노출 여부 (기본 false)
    val isGuestMenu: Boolean = false,
    // 메뉴 노출 여부 (기본 true)
    val isShowMenu: Boolean = true,
    // 메뉴 아이콘 리소스
    @JvmField @DrawableRes val imgRes: Int,
    // 메뉴 제목 문자열 리소스
    @JvmField @StringRes val titleRes: Int,
    // 메뉴 부제목 (기본: 빈 문자열)
    @JvmField @StringRes val subTitleRes: Int = R.string.str_empty,
    // 메뉴 타입
    val menuType: MENUTYPE,
    // 상단 타이틀 문자열 리소스 (기본 null)
    @JvmField @StringRes val topTitleRes: Int? = null,
    // 북마크 표시 여부 (기본 true)
    @JvmField val isShowBookmark: Boolean = true,
    // 하단 구분선 표시 여부 (기본 false)
    @JvmField val isUnderLine: Boolean = false,
    // 북마크 추가 항목 여부 (기본 false)
    val isAddBookmark: Boolean = false
)
