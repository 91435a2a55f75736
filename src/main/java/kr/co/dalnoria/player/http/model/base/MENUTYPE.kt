package kr.co.dalnoria.player.http.model.base

/**
 * There are no JSON or string values. Entries are identified only by constant name and ordinal.
 */
enum class MENUTYPE {
    STORE,              // 스토어
    COUPON,             // 쿠폰
    PAYMENT_HISTORY,    // 결제 내역
    ITEM_HISTORY,       // 아이템 내역
    GIFT_HISTORY,       // 선물 내역
    MISSION_HISTORY,    // 미션 내역
    MEMBER_SIG,         // 개인방송 신청
    EVENT,              // 이벤트 페이지
    NOTICE,             // 공지사항
    FREE_HEART,         // 무료 하트, 충전 무료 하트 버튼
    QUESTION,           // 자주하는 질문
    INQUIRY,            // 1:1 문의
    DECLARATION,        // 신고
    SETTING,            // 설정
    LOGOUT,             // 로그아웃
}
