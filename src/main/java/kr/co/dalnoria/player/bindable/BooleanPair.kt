package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable

/**
 * 두 개의 불린 플래그를 담는 간단한 Observable 래퍼.
 */
class BooleanPair : BaseObservable() {
    /**
     * Assigning these fires no change notification by itself.
     */
    var flagFirst: Boolean = false
    var flagSecond: Boolean = false
}
