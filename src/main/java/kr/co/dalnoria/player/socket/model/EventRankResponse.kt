package kr.co.dalnoria.player.socket.model

/** An event ranking update of the room; the client only passes it on to its listeners. */
class EventRankResponse
