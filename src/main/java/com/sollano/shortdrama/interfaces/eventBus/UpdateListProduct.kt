package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is UpdateListProduct
 *
 */

class UpdateListProduct(val source : String?) {
}
