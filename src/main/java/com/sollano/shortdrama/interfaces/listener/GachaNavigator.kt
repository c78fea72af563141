/*
 * Callbacks for loading and spinning the gacha. The first five methods are required, and the rest
 * default to doing nothing.
 */
package com.sollano.shortdrama.interfaces.listener

interface GachaNavigator :Listener{
    fun loadBegin()
    fun loadFinished()
    fun loadError()
    fun retryLoadData()
    fun loadEmpty()
    fun autoOffWipeRefresh(){}
    fun showLoadMore(){}
    fun spinGachaError(){}
    fun spinGachaEmpty(){}
}
