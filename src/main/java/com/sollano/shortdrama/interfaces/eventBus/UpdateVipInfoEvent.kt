package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is UpdateVipInfoEvent
 */
class UpdateVipInfoEvent {
}
