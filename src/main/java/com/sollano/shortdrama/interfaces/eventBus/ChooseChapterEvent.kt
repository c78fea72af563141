package com.sollano.shortdrama.interfaces.eventBus

/**
 *  Description: this is ChooseChapterEvent
 *
 */

class ChooseChapterEvent(val index: Int) {
}
