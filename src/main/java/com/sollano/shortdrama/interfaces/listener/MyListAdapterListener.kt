/*
 * Click callbacks for my-list items that pass the view holder and model. Long-click has an empty
 * default, so only onClickItem must be implemented.
 */
package com.sollano.shortdrama.interfaces.listener

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.MyListModel

interface MyListAdapterListener {

    fun onClickItem(holder: RecyclerView.ViewHolder, model: MyListModel)
    fun onLongClickItem(holder: RecyclerView.ViewHolder, model: MyListModel) {}
}
