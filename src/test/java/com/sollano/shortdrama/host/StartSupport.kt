package com.sollano.shortdrama.host

import android.content.Intent
import java.time.Duration
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import org.robolectric.Shadows.shadowOf
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.utils.Constants
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import backend.StandInBackend
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Small helpers of the start, account and push tests (jobs 1-9, 59-64). */
object StartSupport {
    const val DEVICE_ID = "robolectric-device-1"

    /** How long to wait for the app and the network on a busy machine. */
    val SLOW: Duration = Duration.ofSeconds(60)

    /**
     * Host.start() as a new process would see it: blankj's SPUtils keeps its stores in a static
     * map, which would hand a test the previous test's preferences; a process starts without them.
     */
    fun freshStart(): StandInBackend {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return Host.start()
    }

    /** The user the app keeps in its user store ("pref_user"), or null. */
    fun storedUser(): User? =
        SPUtils.getInstance("user").getString("pref_user").takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, User::class.java) }

    /**
     * Lets the app's own start-up device login finish: it stores the user, then its refresh time,
     * then binds it (the account of an earlier test in this JVM may still be bound until then).
     */
    fun awaitGuest() {
        assertTrue("the device login finishes", Host.runUntil(SLOW) {
            val stored = storedUser()
            stored != null && AccountBusiness.instance.isLogin && AccountBusiness.instance.getAccessToken() == stored.accessToken
        })
    }

    /** Signs in with a Facebook account the stand-in backend knows, as the sign-in screen does with the SDK's token. */
    fun signInWithFacebook(backend: StandInBackend, token: String = "fb-token-ann"): User {
        backend.store().addIdentity(token, 4, "Ann Lee", "ann@example.com")
        val repository = AuthRepository(RetrofitInstance.getApiService(ConfigBusiness.instance.baseUrlAccount))
        assertTrue(runBlocking { repository.login(token, Constants.LOGIN.FACEBOOK) }.data == true)
        return storedUser()!!
    }

    /** Waits until the player is started for the film, as openPlayerMovie starts it (KEY_DATA holds the film). */
    fun awaitPlayerFor(filmId: Long): Boolean = Host.runUntil(SLOW) {
        generateSequence { shadowOf(Host.app).nextStartedActivity }.any { intent ->
            val model = intent.getSerializableExtra(Constants.KEY_DATA)
            intent.component?.className == PlayerDetailActivity::class.java.name &&
                ((model as? MovieInfo)?.filmId ?: (model as? MovieDetailModel)?.filmInfo?.filmId) == filmId
        }
    }

    /** Waits for a toast (blankj's ToastUtils shows its text in its own view) with the text. */
    fun toastShown(text: String): Boolean = Host.runUntil(SLOW) {
        val toast = ShadowToast.getLatestToast()
        val shown = ShadowToast.getTextOfLatestToast()?.toString()
            ?: toast?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        shown == text
    }

    /** The main screen as the splash screen starts it (or with the given intent), laid out and resumed. */
    fun startMain(intent: Intent = Intent(Host.app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}
