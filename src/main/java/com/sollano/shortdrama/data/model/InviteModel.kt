/*
 * Bundles invite data read from JSON by Gson: the invite code, guide and rules text, bonus
 * rewards, recent and top ranking lists, and a separate selfRank entry; lists default to null, not
 * empty.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InviteModel(
    @SerializedName("invite_code")
    var inviteCode: String? = "",

    @SerializedName("guide")
    var guide: String? = "",

    @SerializedName("rules")
    var rules: String? = "",

    @SerializedName("bonus_rewards")
    var bonusRewards: ArrayList<BonusReward>? = null,

    @SerializedName("list_recent")
    var listRecent: ArrayList<RankingReward>? = null,

    @SerializedName("top_rank")
    var topRank: ArrayList<RankingReward>? = null,

    @SerializedName("self_rank")
    var selfRank: RankingReward? = null,

    ) : BaseModel()
