/*
 * Jackson-mapped app configuration, nested into Update, Banner, NewChat and ChatMessageReplace
 * types, alongside plain maps for links and flags. Every parameter has a default, so nested
 * objects are never null except the maps and fields declared nullable. @JsonProperty names the key
 * Jackson writes; the three @JsonAlias keys let reading also accept each flag without its "is"
 * prefix. BannerResponse reuses the Banner type.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.BannerImageType
import kr.co.dalnoria.player.http.model.base.LIVESORTVALUETYPE

/** GET v1/config/app: the app's settings (update gate, banners, web links, chat node, feature flags). */
class ConfigAppResponse(
    @JsonProperty("update") val update: Update = Update(),
    @JsonProperty("banner") val banner: Banner = Banner(),
    @JsonProperty("link") val link: Map<String, String> = emptyMap(),
    @JsonProperty("newChat") val newChat: NewChat = NewChat(),
    @JsonProperty("adultCheck") val adultCheck: Map<String, Boolean> = emptyMap(),
    @JsonProperty("externalMarketing") val externalMarketing: Map<String, Boolean>? = null,
    @JsonProperty("chatMessageReplace") val chatMessageReplace: Map<String, Map<String, ChatMessageReplace>>? = null,
    @JsonProperty("liveSortValue") val liveSortValue: LIVESORTVALUETYPE? = null,
    @JsonProperty("isMission") val isMission: Boolean = false,
    @JsonProperty("showNewBj") val showNewBj: Boolean? = null,
    @JsonProperty("overseaLoginBlock") val overseaLoginBlock: Boolean = false,
    @JsonProperty("isSendAdId") val isSendAdId: Boolean = false,
    @JsonProperty("isHeartMessage") val isHeartMessage: Boolean = false,
    @JsonProperty("isAndroidThumb") @JsonAlias("androidThumb") val androidThumb: Boolean = false,
    @JsonProperty("isGoWebShop") @JsonAlias("goWebShop") val goWebShop: Boolean = false,
    @JsonProperty("isItemGift") @JsonAlias("itemGift") val itemGift: Boolean = false
) : BaseResponse() {
    @JsonIgnore fun isAndroidThumb() = androidThumb
    @JsonIgnore fun isGoWebShop() = goWebShop
    @JsonIgnore fun isItemGift() = itemGift

    /**
     * player holds the version gate and cast the companion app; the two gate thresholds are
     * Strings defaulting to empty, and this class does no version comparison.
     */
    data class Update(
        @JsonProperty("player") val player: AndroidVersionInfo = AndroidVersionInfo(),
        @JsonProperty("cast") val cast: Cast = Cast()
    ) {
        /** The version gate: below isForceVersion the app must update, below showUpdatePopupVersion it may. */
        data class AndroidVersionInfo(
            @JsonProperty("version") val version: String? = null,
            @JsonProperty("isForceVersion") val isForceVersion: String = "",
            @JsonProperty("showUpdatePopupVersion") val showUpdatePopupVersion: String = "",
            @JsonProperty("message") val message: String? = null,
            @JsonProperty("link") val link: String = "",
            @JsonProperty("uninstallPackageName") val uninstallPackageName: List<String> = emptyList()
        )

        /** The companion cast app: whether it is out, its package and where to get it. */
        data class Cast(
            @JsonProperty("release") val release: Boolean = false,
            @JsonProperty("packageName") val packageName: String = "",
            @JsonProperty("link") val link: String = ""
        )
    }

    /**
     * Only an android branch is mapped.
     */
    data class Banner(
        @JsonProperty("android") val android: Android = Android()
    ) {
        /**
         * main and freeCoin are MutableList, so whoever holds a Banner can change its lists in
         * place.
         */
        data class Android(
            @JsonProperty("main") val main: MutableList<BannerImage> = mutableListOf(),
            @JsonProperty("freeCoin") val freeCoin: MutableList<BannerImage> = mutableListOf()
        ) {
            /**
             * type is null unless the JSON gives a BannerImageType; img, url and message fall back
             * to empty strings.
             */
            data class BannerImage(
                @JsonProperty("img") val img: String = "",
                @JsonProperty("url") val url: String = "",
                @JsonProperty("type") val type: BannerImageType? = null,
                @JsonProperty("message") val message: String = ""
            )
        }
    }

    /**
     * node defaults to an empty string when the config gives no chat node.
     */
    data class NewChat(
        @JsonProperty("node") val node: String = ""
    )

    /** A chat notice template: "#{key}" in message is filled from the event's field key. */
    data class ChatMessageReplace(
        @JsonProperty("message") val message: String = "",
        @JsonProperty("replace") val replace: List<String> = emptyList()
    )
}
