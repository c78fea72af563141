package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is UpdateEnableInvite
 */
class UpdateEnableInvite {
}
