package kr.co.dalnoria.player.view.fragments.message

import android.view.View

/**
 * Events from the message search bar: close, keyboard submit and clearing the text.
 */
interface MessageSearchCallback {
    // 닫기 버튼
    fun onCloseBtnClick(view: View?)
    // 키보드 검색(돋보기) 버튼
    fun onSearchSubmitted()
    // 텍스트 삭제
    fun onSearchCleared()
}
