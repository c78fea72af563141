/*
 * Reports a tap on a wallet consumption entry along with its position.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.ConsumptionModel

interface WalletHistoryListener {
    fun onConsumptionClick(pos: Int, consumption: ConsumptionModel?)
}
