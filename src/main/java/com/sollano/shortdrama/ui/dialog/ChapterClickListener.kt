/*
 * Forwards a click on one chapter item to the adapter's listener, passing the clicked view, the
 * chapter (which may be null) and its position in the list.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import unnamed.ChapterAdapter

/**
 * Click listener for a chapter item
 */
class ChapterClickListener(
    private val adapter: ChapterAdapter,
    private val chapter: ChapterModel?,
    private val position: Int
) : OnSingleClickListener() {

    override fun onSingleClick(view: View) {
        adapter.listener?.onClickItem(view, chapter, position)
    }
}
