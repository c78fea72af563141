/*
 * Immutable tab of movies; items has no default, so callers must pass it, even as null.
 */
package com.sollano.shortdrama.data.model

data class RankingTab(
    val id: Long = 0,
    val title: String? = "",
    val items: List<MovieInfo>?,
    val position: Int = 0,
)
