/*
 * Adds removal results to the list-loading callbacks. Both default to doing nothing.
 */
package com.sollano.shortdrama.interfaces.listener

interface MyListNavigator : RecyclerNavigator {
    fun removeItemsSuccess() {

    }

    fun removeItemFailure() {

    }
}
