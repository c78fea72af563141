package com.sollano.shortdrama.interfaces.listener

/**
 *  Description: this is Listener
 *
 */

interface Listener {
}
