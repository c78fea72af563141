package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is UpdateLastWatchedEvent
 *
 */

class UpdateLastWatchedEvent() {
}
