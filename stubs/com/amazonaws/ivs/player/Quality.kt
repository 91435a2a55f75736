// Stand-in for the Amazon IVS player's Quality (com.amazonaws:ivs-player, whose player is native code
// that cannot load here): one rendition of a stream.
package com.amazonaws.ivs.player

data class Quality(val name: String, val width: Int, val height: Int, val framerate: Float, val bitrate: Int)
