/*
 * Pushes one user's block flag into every list on the home screen. Each of seven adapters' current
 * lists is scanned for items whose user index equals pair.first. Every match gets the flag written
 * in place and a change notification for its position, so a user who appears in several lists, or
 * twice in one, is updated everywhere. No new list is submitted to any adapter.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.BR

// Applies a user's new block state (pair.first = user idx, pair.second = state) to every home list
fun HomeFragment.blockListUpdate(pair: Pair<Long, Boolean>) {
    giftAdapter.currentList.forEachIndexed { i, info ->
        if (info.userIdx == pair.first) {
            info.selected = pair.second
            giftAdapter.notifyItemChanged(i)
        }
    }

    watchAdapter.currentList.forEachIndexed { i, info ->
        if (info.userIdx == pair.first) {
            info.selected = pair.second
            watchAdapter.notifyItemChanged(i)
        }
    }

    bookmarkAdapter.currentList.forEachIndexed { i, info ->
        if (info.userIdx == pair.first) {
            info.selected = pair.second
            bookmarkAdapter.notifyItemChanged(i)
        }
    }

    popularAdapter.currentList.forEachIndexed { i, info ->
        if (info.info.userIdx == pair.first) {
            info.selected = pair.second
            popularAdapter.notifyItemChanged(i)
        }
    }

    newBjAdapter.currentList.forEachIndexed { i, info ->
        if (info.info.userIdx == pair.first) {
            info.selected = pair.second
            newBjAdapter.notifyItemChanged(i)
        }
    }

    recommendAdapter.currentList.forEachIndexed { i, info ->
        if (info.info.userIdx == pair.first) {
            info.selected = pair.second
            recommendAdapter.notifyItemChanged(i)
        }
    }

    bjRankAdapter.currentList.forEachIndexed { i, info ->
        if (info.mediaInfo.userIdx == pair.first) {
            // Ranking rows keep the flag in highlighted. The BR.blockList property change fires
            // only when the value really changes, while the row is rebound either way.
            if (info.highlighted != pair.second) {
                info.highlighted = pair.second
                info.notifyPropertyChanged(BR.blockList)
            }
            bjRankAdapter.notifyItemChanged(i)
        }
    }
}
