/*
 * Checks TripleDESHelper in both directions. With a key, encrypting a URL changes it and
 * decrypting gives the URL back; with the key config cleared, decrypt returns its input unchanged.
 */
package com.sollano.shortdrama.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Media URLs come 3DES-encrypted with the configured key; the player needs them back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripleDESHelperTest {
    /**
     * The same string goes both to secretKeyStr and to setKeyConfig, so the round trip holds
     * whichever of the two the cipher reads.
     */
    private val key = "media-url-secret-0123456789abcdef"

    @Test
    fun textEncryptedWithTheConfiguredKeyDecryptsBack() {
        val helper = TripleDESHelper.getInstance()
        helper.secretKeyStr = key
        helper.setKeyConfig(key)
        val url = "http://127.0.0.1:8787/media/42.mp4"
        val encrypted = helper.encryptData(url)
        // Checking inequality first rules out a pass where encryptData and decrypt both just
        // return their input.
        assertNotEquals(url, encrypted)
        assertEquals(url, helper.decrypt(encrypted))
    }

    @Test
    fun withoutAKeyTheTextPassesUnchanged() {
        val helper = TripleDESHelper.getInstance()
        helper.setKeyConfig("")
        assertEquals("http://plain/1.mp4", helper.decrypt("http://plain/1.mp4"))
    }
}
