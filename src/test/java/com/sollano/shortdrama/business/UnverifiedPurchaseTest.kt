package com.sollano.shortdrama.business

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UnverifiedPurchaseTest {

    /** Job 52: verifying a purchase token the store's ledger never saw grants nothing. */
    @Test
    fun unknownPurchaseGrantsNothing() {
        assertEquals(0L, BillingBusinessTest.buyAndVerify("token-forged-1", inLedger = false))
    }
}
