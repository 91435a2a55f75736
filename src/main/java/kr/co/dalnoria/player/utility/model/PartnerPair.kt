package kr.co.dalnoria.player.utility.model

/** A marketing partner code and the time (epoch ms) it was received. */
data class PartnerPair(val first: String? = null, val second: Long = 0L)
