/*
 * No-op callback, usable wherever a () -> Unit action is required.
 */
package kr.co.dalnoria.player.view.setting

object EmptyAction : () -> Unit {

    override fun invoke() {
        // 빈 액션
    }

}
