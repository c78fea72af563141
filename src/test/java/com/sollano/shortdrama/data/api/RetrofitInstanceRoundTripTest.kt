package com.sollano.shortdrama.data.api

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.data.api.response.UnlockChapterResponse
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's own signed calls (RetrofitInstance, and AuthRepository for sign-in) against the
 * started stand-in backend: guest sign-in, the catalogue, and unlocking a paid episode with and
 * without enough coins, and a call the server can't answer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RetrofitInstanceRoundTripTest {
    /** Collects one call's answer. */
    private class Answer<T> : CallbackApiListener<T> {
        var result: T? = null
        var error: CommonException? = null
        val done get() = result != null || error != null
        override fun onLoading() {}
        override fun onLoadedSuccess(response: T) { result = response }
        override fun onLoadedFailure(error: CommonException) { this.error = error }
        override fun onLoadedNoInfo() { error = CommonException(0, "no info") }
    }

    @Test
    fun signInCatalogueAndUnlockWithAndWithoutCoins() {
        val backend = Host.start()
        try {
            // App.onCreate signs the device in as a guest.
            assertTrue(Host.runUntil { AccountBusiness.instance.isLogin })
            val userId = AccountBusiness.instance.userId
            assertEquals(backend.store().accountForDevice("robolectric-device-1"), userId)

            val home = Answer<ArrayList<TabHomeModel>>()
            RetrofitInstance.getHome(home)
            Host.runUntil { home.done }
            val films = home.result!!.flatMap { it.listContent.orEmpty() }
            assertTrue(films.any { it.filmName == "Moonlit Contract" })

            // Episode 4 of film 101 costs 20 coins; a new guest has none (-780, "not enough coins").
            val refused = Answer<UnlockChapterResponse>()
            RetrofitInstance.unlockChapter(101L, 4, refused)
            Host.runUntil { refused.done }
            assertEquals(-780, refused.result!!.code)
            assertFalse(backend.store().isUnlocked(userId, 10104))

            backend.store().addCoins(userId, 50, 0)
            val unlocked = Answer<UnlockChapterResponse>()
            RetrofitInstance.unlockChapter(101L, 4, unlocked)
            Host.runUntil { unlocked.done }
            assertEquals(30L, unlocked.result!!.result!!.coinRemain)
            assertTrue(unlocked.result!!.result!!.chapters!!.single().mediaUrl.isNotEmpty())
            assertTrue(backend.store().isUnlocked(userId, 10104))
            assertEquals(30L, backend.store().coins(userId))

            // A server that can't be reached comes to the listener as a failure.
            backend.stop()
            val unreachable = Answer<ArrayList<TabHomeModel>>()
            RetrofitInstance.getHome(unreachable)
            Host.runUntil { unreachable.done }
            assertNotNull(unreachable.error)
        } finally {
            backend.stop()
        }
    }
}
