/*
 * Jackson fills this single parcelable record of the logged-in member, and
 * UserInfoResponse.userInfo carries it. ItemInfo, HaveItemInfo and Option are all @Parcelize, so
 * the whole tree writes to one Parcel. ENUMYN flags default to N, counts to zero and strings to
 * empty. The nullable fields (introEffect, itemInfo and the five fan level names) stay null when
 * absent, which sets them apart from an empty value.
 */
package kr.co.dalnoria.player.http.model.base

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/** The logged-in member (userInfo of v1/member/login, v1/member/social and v1/member/info). */
@Parcelize
data class MyUserInfo(
    @JsonProperty("idx") val idx: Long = 0,
    @JsonProperty("id") val id: String = "",
    @JsonProperty("nick") val nick: String = "",
    @JsonProperty("coinHave") val coinHave: Long = 0,
    @JsonProperty("coinUse") val coinUse: Long = 0,
    @JsonProperty("authBirthdayAdultYN") val authBirthdayAdultYN: ENUMYN = ENUMYN.N,
    @JsonProperty("isBJ") val isBJ: ENUMYN = ENUMYN.N,
    @JsonProperty("imgProfile") val imgProfile: String = "",
    @JsonProperty("imgProfileYN") val imgProfileYN: ENUMYN = ENUMYN.N,
    @JsonProperty("introEffect") val introEffect: String? = null,
    @JsonProperty("postCountReadN") val postCountReadN: Int = 0,
    @JsonProperty("gender") val gender: String = "",
    @JsonProperty("genderHide") val genderHide: ENUMYN = ENUMYN.N,
    @JsonProperty("agreeSmsYN") val agreeSmsYN: ENUMYN = ENUMYN.N,
    @JsonProperty("overseaLoginBlock") val overseaLoginBlock: ENUMYN = ENUMYN.N,
    @JsonProperty("itemInfo") val itemInfo: ItemInfo? = null,
    /** The provider of a social member (KAKAO, NAVER, GOOGLE, APPLE); empty for an id member. */
    @JsonProperty("social") val social: String = "",
    /** The names a BJ gives the five fan levels, which the message reception limit offers. */
    @JsonProperty("fanLv1Name") val fanLv1Name: String? = null,
    @JsonProperty("fanLv2Name") val fanLv2Name: String? = null,
    @JsonProperty("fanLv3Name") val fanLv3Name: String? = null,
    @JsonProperty("fanLv4Name") val fanLv4Name: String? = null,
    @JsonProperty("fanLv5Name") val fanLv5Name: String? = null
) : Parcelable {
    /** The member's items, by item code. */
    @Parcelize
    data class ItemInfo(
        @JsonProperty("haveItem") val haveItem: Map<String, HaveItemInfo> = emptyMap()
    ) : Parcelable {
        /**
         * This is one owned item: its type, its count and optional settings. itemHaveCnt is a Long
         * defaulting to zero, and itemCode repeats the map key only if the server sends it.
         */
        @Parcelize
        data class HaveItemInfo(
            @JsonProperty("itemCode") val itemCode: String = "",
            @JsonProperty("itemType") val itemType: String = "",
            @JsonProperty("itemHaveCnt") val itemHaveCnt: Long = 0,
            @JsonProperty("option") val option: Option? = null
        ) : Parcelable {
            /**
             * coin is a nullable Int, so an option without "coin" stays null and is not mistaken
             * for zero.
             */
            @Parcelize
            data class Option(
                @JsonProperty("coin") val coin: Int? = null
            ) : Parcelable
        }
    }
}
