package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is RecommendMovieEvent
 *
 */

class RecommendMovieEvent {
}
