/*
 * Callbacks for history changes and for items added to or removed from the saved list.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.MyListModel

/**
 * Every method has an empty default, so implementers override only what they use.
 */
interface ActionVideoListener {
    fun changeHistory() {}
    fun onRemoveMyList(items: ArrayList<MyListModel>, ownerScreenCall: String?) {}
    fun addToMyList(item : MyListModel, ownerScreenCall: String?) {}
}
