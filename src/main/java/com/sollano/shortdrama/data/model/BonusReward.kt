/*
 * Gson-mapped record of a coin reward tied to a task code, with its text description.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class BonusReward(
    @SerializedName("coin") var coin: Int = 0,
    @SerializedName("task_code") var taskCode: String? = "",
    @SerializedName("description") var description: String? = "",
    ) : BaseModel()
