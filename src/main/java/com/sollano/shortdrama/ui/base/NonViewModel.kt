/*
 * Gives screens with no data of their own a view model whose loadData only logs.
 */
package com.sollano.shortdrama.ui.base

import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.utils.Log

open class NonViewModel : BaseViewModel<Listener>() {
    override fun loadData() {
        Log.d(javaClass.canonicalName, "loadData")
    }
}
