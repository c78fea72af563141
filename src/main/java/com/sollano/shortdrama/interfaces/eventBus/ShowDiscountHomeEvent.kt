package com.sollano.shortdrama.interfaces.eventBus

import com.sollano.shortdrama.data.model.PackageModel

/**
 * Description:this is ShowDiscountHomeEvent
 */
class ShowDiscountHomeEvent(val model : PackageModel) {
}
