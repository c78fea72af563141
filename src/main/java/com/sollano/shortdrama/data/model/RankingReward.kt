/*
 * Describes one ranking entry read from snake_case JSON keys, with two flags set outside the
 * constructor and name helpers that fall back across identifiers.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class RankingReward(
    @SerializedName("user_id")
    var userId: String? = "",
    @SerializedName("user_name")
    var userName: String? = "",
    @SerializedName("invitor_id")
    var invitorId: String? = "",
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("friends")
    var friends: Int = 0,
    @SerializedName("rewards")
    var rewards: Int = 0,
) :
    BaseModel() {
        /**
         * Body properties are not constructor parameters, so callers set them after creation; both
         * start false.
         */
        var isHeader: Boolean = false
        var isSelf: Boolean = false

        /**
         * JvmName renames this getter to nameValue, because its default JVM name getName would
         * clash with the function below.
         */
        val name: String @JvmName("nameValue") get() = getName()

        /**
         * Picks userName, else userId, else empty; for example, an empty userName and a userId of
         * "u1" give "u1".
         */
        fun getName(): String {
            return if (!userName.isNullOrEmpty()) {
                userName ?: ""
            } else if (!userId.isNullOrEmpty()) {
                userId ?: ""
            } else {
                ""
            }
        }

        /**
         * Uses the same fallback as getName, but takes invitorId as the second choice.
         */
        fun getInvitorName(): String {
            return if (!userName.isNullOrEmpty()) {
                userName ?: ""
            } else if (!invitorId.isNullOrEmpty()) {
                invitorId ?: ""
            } else {
                ""
            }
        }
    }
