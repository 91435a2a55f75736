/*
 * Marks where login started; JoinMemberResultHandler hides the watch chat only for WATCH.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

enum class ProvisionType {
    /**
     * 와치페이지에서 로그인
     */
    WATCH,
    /**
     * 그외
     */
    DEFAULT
}
