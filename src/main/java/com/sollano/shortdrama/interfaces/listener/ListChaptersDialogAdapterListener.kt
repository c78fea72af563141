/*
 * Reports a tapped chapter in the list dialog with its position; the model may be null.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.ChapterModel

interface ListChaptersDialogAdapterListener {
    fun onClickItem(view: View, model: ChapterModel?, position: Int)
}
