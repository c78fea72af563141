/*
 * Hooks a fragment implements to build its views and load data.
 */
package com.sollano.shortdrama.interfaces.listener

interface BaseFragmentListener : Listener {
    fun initView()
    fun initData()
}
