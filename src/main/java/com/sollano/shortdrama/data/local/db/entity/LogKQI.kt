/*
 * Room entity for one row of the LogKQI table, also Serializable.
 */
package com.sollano.shortdrama.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "LogKQI")
data class LogKQI(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val timeStamp: String?,
    val apiCode: String?,
    val userId: String?,
    val clientType: String?,
    val languageCode: String?,
    val countryCode: String?,
    val httpCode: Int,
    val executeTime: Long,
) : Serializable {
    /**
     * Joins every field except id with pipes and prints null fields as "null"; with httpCode 200
     * and executeTime 35 the line ends "|200|35".
     */
    override fun toString(): String {
        return "$timeStamp|$apiCode|$userId|$clientType|$languageCode|$countryCode|$httpCode|$executeTime"
    }
}
