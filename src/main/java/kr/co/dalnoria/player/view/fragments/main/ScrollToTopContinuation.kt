package kr.co.dalnoria.player.view.fragments.main

/** 새로고침 대기 상태를 해제하고 라이브 목록을 맨 위로 스크롤한다. */
fun LiveFragment.scrollToTopAfterLoad() {
  pendingRefresh = false
  requireBinding().liveList.stopScroll()
  // Offset 0 puts item 0 flush with the list's top edge.
  layoutManager.scrollToPositionWithOffset(0, 0)
}
