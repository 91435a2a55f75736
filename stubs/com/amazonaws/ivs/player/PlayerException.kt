// Stand-in for the Amazon IVS player's PlayerException (com.amazonaws:ivs-player, not usable here).
package com.amazonaws.ivs.player

class PlayerException(message: String, val code: Int) : Exception(message)
