package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is UpdateEnableLuckyGacha
 */
class UpdateEnableLuckyGacha {
}
