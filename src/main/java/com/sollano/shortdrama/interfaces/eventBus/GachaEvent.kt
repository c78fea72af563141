package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is GachaEvent
 */
class GachaEvent {
}
