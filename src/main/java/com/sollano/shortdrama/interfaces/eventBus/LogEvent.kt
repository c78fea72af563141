package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is LogEvent
 *
 */

class LogEvent(var isLogEnd: Boolean){
}
