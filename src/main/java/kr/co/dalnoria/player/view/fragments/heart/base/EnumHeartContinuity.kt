package kr.co.dalnoria.player.view.fragments.heart.base

/**
 * Kind of continuous heart run; two kinds depend on mountain mode.
 */
enum class EnumHeartContinuity {
    CONTINUITY_MOUNTAIN_GIFT,    // 산모드에서만 발생하는 연속하트
    CONTINUITY_MOUNTAIN_DOWN_GIFT, // 산모드->내려가기 에서 발생
    CONTINUITY_GIFT              // 일반적인 연속
}
