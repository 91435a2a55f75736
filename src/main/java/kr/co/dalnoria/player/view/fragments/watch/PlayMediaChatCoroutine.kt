/*
 * Waits 500 ms, then attaches the fragment's chatAdapter to the chat RecyclerView.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay

suspend fun WatchFragment.PlayMediaChatCoroutine() {
  delay(500)

  binding.chatRecyclerView.setAdapter(chatAdapter)
}
