package com.sollano.shortdrama.ui.player.detail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Restores the pager position, then plays the selected chapter before re-attaching the page callback
suspend fun PlayerDetailActivity.restorePageAfterSelect(index: Ref.IntRef) {
    delay(10)
    binding.viewPagerPlayer.setCurrentItem(currentPosition, false)
    delay(50)
    // index is read only after the waits, so any value set meanwhile is the one played.
    playVideo(index.element)
    delay(50)
    registerViewPagerCallback()
}
