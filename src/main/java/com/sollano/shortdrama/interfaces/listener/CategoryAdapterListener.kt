/*
 * Reports a tapped category item with its view and model.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.BaseModel

interface CategoryAdapterListener {
    fun onClickItem(view: View, model: BaseModel)
}
