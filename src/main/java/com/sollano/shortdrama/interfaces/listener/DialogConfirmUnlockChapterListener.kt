/*
 * Result of the chapter unlock confirmation: play a chapter, possibly null, or cancel.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.ChapterModel

interface DialogConfirmUnlockChapterListener {
    fun onPlayChapter(chapter: ChapterModel?)
    fun onCancelPlayChapter()
}
