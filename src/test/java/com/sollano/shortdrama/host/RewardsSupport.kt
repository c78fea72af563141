package com.sollano.shortdrama.host

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Shared steps of the reward, wallet and purchase tests (jobs 37-52). */
object RewardsSupport {
    /** Starts the backend and the app, and waits for the automatic device login. */
    fun startSignedIn(): StandInBackend {
        val backend = Host.start()
        Host.runUntil { AccountBusiness.instance.isLogin }
        check(AccountBusiness.instance.isLogin) { "the device login did not finish" }
        return backend
    }

    val userId: String get() = AccountBusiness.instance.userId

    /** Opens the main screen and taps the bottom tab with menu id [tab] (3 = Rewards). */
    fun openMainTab(tab: Int): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Host.app, MainActivity::class.java)).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        return main
    }

    /** The first fragment of type [T] anywhere under [activity]. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = find(activity.supportFragmentManager, T::class.java)

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            if (f.isAdded) find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
