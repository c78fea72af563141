package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is SelectSubTabRankingEvent
 */

class SelectSubTabRankingEvent
