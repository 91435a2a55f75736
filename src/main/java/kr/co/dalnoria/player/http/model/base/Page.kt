/*
 * Carries paging metadata from a JSON response as five integers, each marked required. It is
 * Parcelable, so it can travel in Android bundles and intents.
 */
package kr.co.dalnoria.player.http.model.base

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    @JsonProperty(
        value = "offset",
        required = true
    ) val offset: Int,
    @JsonProperty(
        value = "limit",
        required = true
    ) val limit: Int,
    @JsonProperty(
        value = "total",
        required = true
    ) val total: Int,
    @JsonProperty(
        value = "page",
        required = true
    ) val page: Int,
    @JsonProperty(
        value = "lastPage",
        required = true
    ) val lastPage: Int
) : Parcelable
