package kr.co.dalnoria.player.view.dialog

import kr.co.dalnoria.player.http.model.base.BaseResponse

/** What a vote's sending (v1/vote/attend) reports: the reply's envelope and body, or nulls when no reply came. */
typealias VoteRequestCallback = (BaseResponse?, BaseResponse?) -> Unit
