package com.sollano.shortdrama.utils

import android.app.Application
import backend.StandInBackend
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Path

/**
 * Every API call carries data = 3DES(secret, "clientKey|...|ip|secret") and sign =
 * MD5(clientKey|data|ip|timestamp|secret), both URL-encoded once more by BaseRequest: the server
 * (here the stand-in) must decrypt and verify them with the same key pair, or nothing loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestSchemeTest {
    private val keys = StandInBackend.readRemoteConfigDefaults(Path.of("src/main/res/xml/remote_config_defaults.xml"))
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.start(0, keys)
    }

    @After
    fun stop() {
        backend.stop()
    }

    /** Posts get-home/v3 the way RetrofitInstance.getHome builds it, signed with the given secret. */
    private fun getHome(secret: String): JSONObject {
        val clientKey = keys.getValue("client_key_video")
        val ip = "10.0.0.7"
        val timestamp = System.currentTimeMillis()
        val data = TripleDESHelper.encrypt3DES(secret, "$clientKey||Android|83|en|$ip|$secret")
        val sign = EncryptUtils.encryptMD5ToString("$clientKey|$data|$ip|$timestamp|$secret")
        val body = FormBody.Builder()
            .add("timestamp", timestamp.toString())
            .add("language", "en")
            .add("data", EncodeUtils.urlEncode(data).replace("+", "%20"))
            .add("sign", EncodeUtils.urlEncode(sign))
            .build()
        val request = Request.Builder().url(backend.baseUrl() + "shortdrama/video/get-home/v3").post(body).build()
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    @Test
    fun aCallSignedWithItsKeyPairIsAnswered() {
        val answer = getHome(keys.getValue("secret_key_video"))
        assertEquals(200, answer.getInt("code"))
        assertTrue(answer.getJSONArray("result").length() > 0)
    }

    @Test
    fun aCallSignedWithAnotherSecretIsRefused() {
        val answer = getHome(keys.getValue("secret_key_payment"))
        assertEquals(403, answer.getInt("code"))
    }
}
