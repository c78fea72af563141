package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is RewardEvent
 */
class RewardEvent {
}
