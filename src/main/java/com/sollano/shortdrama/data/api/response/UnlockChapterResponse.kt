/*
 * Returns one UnlockChapterModel taken directly from the base response object, without any
 * decoding.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.UnlockChapterModel

class UnlockChapterResponse : BaseResponse<UnlockChapterModel>() {
    val result: UnlockChapterModel?
        get() = resultObj
}
