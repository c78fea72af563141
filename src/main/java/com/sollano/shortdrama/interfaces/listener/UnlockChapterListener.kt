/*
 * Unlock progress callbacks: started, succeeded with the unlocked chapters, or failed with a
 * position and an optional message.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.ChapterModel
import java.util.ArrayList

interface UnlockChapterListener {
    fun onUnlocking()
    fun onUnlockSuccess(episodeUnLocked: ArrayList<ChapterModel>)
    fun onUnlockFailure(position: Int, mess: String?)
}
