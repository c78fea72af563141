/*
 * Carries no data, so its type alone is the signal.
 */
package com.sollano.shortdrama.interfaces.eventBus

class UpdateRevisionReviewEvent {
}
