package com.sollano.shortdrama.host

import android.view.View
import android.content.Intent
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Home / For You / player tests: starts the backend and the app, waits for the guest login, opens Main. */
object HomeGroupSupport {
    fun startSignedIn(): StandInBackend {
        val backend = Host.start()
        Host.runUntil { AccountBusiness.instance.userId.isNotEmpty() }
        return backend
    }

    fun openMain(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Host.app, MainActivity::class.java)).setup()
        Host.runUntil(java.time.Duration.ofSeconds(3)) { false }
        return main
    }

    /** Starts the app as LaunchApp does: the launcher activity (SplashActivity), then the MainActivity it starts. */
    fun launch(): ActivityController<MainActivity> {
        val launcher = Intent(Intent.ACTION_MAIN).setClassName(Host.app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var next: Intent? = null
        Host.runUntil { next = org.robolectric.Shadows.shadowOf(splash.get()).nextStartedActivity; next != null }
        val main = StartSupport.startMain(checkNotNull(next) { "the splash screen starts Main" })
        Host.runUntil(java.time.Duration.ofSeconds(3)) { false }
        return main
    }

    /** Opens Main on the For You tab and waits until its current page is bound and has played a moment. */
    fun openForYou(): ForYouFragment {
        val main = openMain()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(1).tap()
        val forYou = main.get().findFragment<ForYouFragment>()
        Host.runUntil { forYou.currentTikTokView != null }
        Host.runUntil(java.time.Duration.ofSeconds(2)) { false }
        return forYou
    }

    /** Takes a film off an account's server-side My List, as another device of the user would. */
    fun removeFromMyList(backend: StandInBackend, userId: String, filmId: Long) {
        synchronized(backend.store()) { (account(backend, userId, "myList") as MutableMap<*, *>).remove(filmId) }
    }

    /** The server-side My List of an account (film ids), read from the stand-in's store. */
    fun myList(backend: StandInBackend, userId: String): Set<Long> =
        synchronized(backend.store()) { (account(backend, userId, "myList") as Map<*, *>).keys.map { it as Long }.toSet() }

    private fun account(backend: StandInBackend, userId: String, field: String): Any {
        val accounts = backend.store().javaClass.getDeclaredField("accounts").apply { isAccessible = true }
            .get(backend.store()) as Map<*, *>
        val account = accounts[userId]!!
        return account.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(account)
    }

    /** The media URL a player was last given (setUrl). */
    fun playerUrl(player: android.view.View): String? {
        var type: Class<*>? = player.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == "mUrl" }?.let { it.isAccessible = true; return it.get(player) as String? }
            type = type.superclass
        }
        error("no mUrl")
    }
}

/** The fragment of type [T] among the activity's fragments and their children. */
inline fun <reified T : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentActivity.findFragment(): T =
    allFragments(supportFragmentManager).filterIsInstance<T>().firstOrNull() ?: error("no ${T::class.java.simpleName}")

fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
    fm.fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager) else emptyList() }

/** Every activity intent started so far (drains Robolectric's list). */
fun startedIntents(): List<android.content.Intent> =
    generateSequence { org.robolectric.Shadows.shadowOf(Host.app).nextStartedActivity }.toList()
