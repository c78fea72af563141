package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is DataStateMyListEvent
 */

class DataStateMyListEvent(val typeScreen: Int, val hasData: Boolean) {
}
