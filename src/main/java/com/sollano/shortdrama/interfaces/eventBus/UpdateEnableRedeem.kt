package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is UpdateEnableRedeem
 */
class UpdateEnableRedeem {
}
