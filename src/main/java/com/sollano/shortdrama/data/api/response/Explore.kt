/*
 * Maps a JSON object's name and id fields into an Explore value.
 */
package com.sollano.shortdrama.data.api.response

import com.google.gson.annotations.SerializedName

data class Explore(@SerializedName("name") var name: String, @SerializedName("id") var id: Long)
