/*
 * Room entity for the Favorite table that Gson maps by field name and that can be passed between
 * Android components as a Parcelable.
 */
package com.sollano.shortdrama.data.local.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Leaving id at 0 lets Room assign the next key on insert.
 */
@Parcelize
@Entity(tableName = "Favorite")
data class Favorite(
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @SerializedName("textInput")
    val textInput: String?,

    @SerializedName("textOutput")
    val textOutput: String?,

    @SerializedName("sourceLang")
    val sourceLang: String?,

    @SerializedName("targetLang")
    val targetLang: String?,

    @SerializedName("time")
    val time: Long
) : Parcelable
