package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is UpdateCanShowAdEvent
 *
 */

class UpdateCanShowAdEvent() {
}
