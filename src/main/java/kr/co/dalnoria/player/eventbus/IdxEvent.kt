package kr.co.dalnoria.player.eventbus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The idx an event is about. */
@Parcelize
data class IdxParcelize(val idx: Long) : Parcelable

/** Posted on the BOARDQNA bus key when an enquiry changed: its idx and the server's reply body. */
class IdxEvent(val payload: IdxParcelize, val body: String)
