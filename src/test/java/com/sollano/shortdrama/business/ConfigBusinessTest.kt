package com.sollano.shortdrama.business

import com.sollano.shortdrama.App
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.publish
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Config values: the server's app config first, Remote Config otherwise. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConfigBusinessTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 70: at start the app loads the server's app config (revision_review 0), and reads other keys from Remote Config. */
    @Test
    fun startLoadsTheServerConfigOverRemoteConfig() {
        publish("email_support", "help@film-site.example")
        Host.start()
        assertEquals(-1, ConfigBusiness.instance.revisionReview)
        Host.runUntil { App.instance.isLoadedConfig }
        assertTrue(App.instance.isLoadedConfig)
        assertEquals(0, ConfigBusiness.instance.revisionReview)
        assertEquals("help@film-site.example", ConfigBusiness.instance.emailSupport)
    }
}
