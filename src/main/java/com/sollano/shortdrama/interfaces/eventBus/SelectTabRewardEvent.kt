/*
 * Carries the index of the reward sub-tab to select.
 */
package com.sollano.shortdrama.interfaces.eventBus

/**
 * Description:this is SelectTabRewardEvent
 */
class SelectTabRewardEvent(val subTab : Int) {
    /**
     * Java sees this function as subTabOf(), next to the property's own getSubTab().
     */
    @JvmName("subTabOf") fun getSubTab(): Int = subTab
}
