/*
 * Models the JSON reply to entering a room, read by Jackson. It carries a room id and an optional
 * commonData block. When present, that block holds the room's freeze and blind flags with their
 * type strings, a fan ranking map and per-level fan settings. Each nested data class mirrors one
 * nested JSON object.
 */
package kr.co.dalnoria.player.socket.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * roomid is marked required, but commonData defaults to null when its key is absent, so callers
 * must handle a reply that carries no room state.
 */
data class EnterRoomResponse(

    @JsonProperty(value = "roomid", required = true)
    val roomid : String,

    @JsonProperty(value = "commonData")
    val commonData : CommonData? = null

) : BaseResponse(){

    /**
     * Every field here is marked required. FanRankData's JSON keys arrive as strings, and Jackson
     * converts each one to a Long key, so a non-numeric key fails deserialization.
     */
    data class CommonData(

        @JsonProperty(value = "RoomFreeze", required = true)
        val RoomFreeze : Boolean,

        @JsonProperty(value = "RoomFreezeByType", required = true)
        val RoomFreezeByType : String,

        @JsonProperty(value = "RoomBlind", required = true)
        val RoomBlind : Boolean,

        @JsonProperty(value = "RoomBlindByType", required = true)
        val RoomBlindByType : String,

        @JsonProperty(value = "FanRankData", required = true)
        val FanRankData : Map<Long, FanRank>,

        @JsonProperty(value = "FanConfig", required = true)
        val FanConfig : FanConfigInfo
    ){

        /**
         * All five levels default to null, so a reply may define any subset of Level1 through
         * Level5.
         */
        data class FanConfigInfo(
            @JsonProperty(value = "Level1")
                val Level1 : Info? = null,
            @JsonProperty(value = "Level2")
                val Level2 : Info? = null,
            @JsonProperty(value = "Level3")
                val Level3 : Info? = null,
            @JsonProperty(value = "Level4")
                val Level4 : Info? = null,
            @JsonProperty(value = "Level5")
                val Level5 : Info? = null
        ){
            data class Info(

                @JsonProperty(value = "level", required = true)
                val level : Int,

                @JsonProperty(value = "name", required = true)
                val name : String,

                @JsonProperty(value = "coin", required = true)
                val coin : Long

            )
        }

        data class FanRank(

            @JsonProperty(value = "rank", required = true)
            val rank : Int,

            @JsonProperty(value = "idx", required = true)
            val idx : Long,

            @JsonProperty(value = "id", required = true)
            val id : String,

            @JsonProperty(value = "fanLevel", required = true)
            val fanLevel : Int
        )
    }
}
