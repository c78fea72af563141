/*
 * Click handler for one media profile row that passes the clicked view and its bound model on to
 * the adapter's item listener.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import unnamed.MediaProfileAdapter

class MediaProfileItemClickListener(private val adapter: MediaProfileAdapter, private val model: MediaProfileModel) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        adapter.itemClickListener?.onClickItem(view, model)
    }
}
