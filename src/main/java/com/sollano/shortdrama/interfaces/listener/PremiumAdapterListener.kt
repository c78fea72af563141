/*
 * Adds nothing to TopupListener and only gives premium adapters their own type.
 */
package com.sollano.shortdrama.interfaces.listener

interface PremiumAdapterListener : TopupListener
