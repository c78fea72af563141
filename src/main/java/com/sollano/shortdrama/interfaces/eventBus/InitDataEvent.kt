package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is InitDataEvent
 *
 */

class InitDataEvent(var isReady: Boolean) {
}
