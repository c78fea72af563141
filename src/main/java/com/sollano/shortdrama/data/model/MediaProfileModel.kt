/*
 * Plain model pairing a nullable name with an integer profile value.
 */
package com.sollano.shortdrama.data.model

class MediaProfileModel(
    var name: String? = "",
    var profile: Int = 0
) : BaseModel()
