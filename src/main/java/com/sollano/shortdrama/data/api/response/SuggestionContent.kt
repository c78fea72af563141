/*
 * Carries the suggestion payload: explore entries plus trending MovieInfo items, each list null
 * when its JSON key is absent.
 */
package com.sollano.shortdrama.data.api.response

import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.data.model.MovieInfo

data class SuggestionContent (
    @SerializedName("explore")
    val explore: ArrayList<Explore>?,
    @SerializedName("trending_now")
    val trendingNow: ArrayList<MovieInfo>?,
)
