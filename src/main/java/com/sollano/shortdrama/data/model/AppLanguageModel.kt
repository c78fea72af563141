/*
 * Gson-mapped record of one selectable app language, holding its display name, content code and
 * language code.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class AppLanguageModel(
    @SerializedName("name") var name: String? = "",
    @SerializedName("content_code") var contentCode: String? = "",
    @SerializedName("language_code") var languageCode: String? = "",
) : BaseModel()
