package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is BalanceEvent
 */
class BalanceEvent {
}
