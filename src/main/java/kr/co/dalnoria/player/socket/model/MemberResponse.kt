/*
 * An open base class with no fields over BaseResponse, which MemberUpdateResponse extends as its
 * shared supertype.
 */
package kr.co.dalnoria.player.socket.model

import kr.co.dalnoria.player.http.model.base.BaseResponse

open class MemberResponse
    constructor(): BaseResponse() {
}
